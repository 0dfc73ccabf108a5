package com.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.health.manage.R;

/**
 * Refresh header: the box_refresh_head layout (a bar with the head image in its centre) inflated
 * into this view and bound by BoxRefreshHead_ViewBinding.
 */
public class BoxRefreshHead extends FrameLayout {

    ImageView ivRefreshHead;

    public BoxRefreshHead(@NonNull Context context) {
        this(context, null);
    }

    public BoxRefreshHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxRefreshHead(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.box_refresh_head, this, true);
        ButterKnife.bind(this);
    }
}
