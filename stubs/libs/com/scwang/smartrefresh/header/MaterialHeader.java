// Stand-in for com.scwang.smartrefresh.header.MaterialHeader of SmartRefreshLayout 1.x, written from how
// this app uses it: the refresh header made by the app's default header creator, a round spinner shown
// above the content while a SmartRefreshLayout is pulled down or refreshing, tinted with the first
// primary colour.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = (int) (36 * density);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }
}
