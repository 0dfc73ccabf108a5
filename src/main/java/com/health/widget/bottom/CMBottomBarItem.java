/*
 * Builds one toolbar slot from a layout that holds a label and a mark view. XML attributes set the
 * label's icon, text and text colour, and setEnabled shows the mark while the slot is disabled.
 * CMBottomBar reaches the label through getTextView.
 */
package com.health.widget.bottom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.health.manage.R;
import com.utils.MethodUtils;

/**
 * TabLayout及其Item
 * <p/>
 */
public class CMBottomBarItem extends FrameLayout {
    private TextView mTxt;
    private View mViewMark;

    public CMBottomBarItem(Context context) {
        super(context);
        init();
    }

    public CMBottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMBottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must come first because the attribute cases below write to mTxt, which init
        // assigns.
        init();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CMBottomBarItem, defStyleAttr, 0);
        if (typedArray != null) {
            int attrCount = typedArray.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                // getIndex returns only attributes actually set in XML, so unset ones leave the
                // inflated layout's values in place.
                int attr = typedArray.getIndex(i);
                switch (attr) {
                    case R.styleable.CMBottomBarItem_cm_item_icon:
                        Drawable drawableTop = typedArray.getDrawable(attr);
                        MethodUtils.setTextDrawable(mTxt, drawableTop, 1);
                        break;
                    case R.styleable.CMBottomBarItem_cm_item_text:
                        String text = typedArray.getString(attr);
                        mTxt.setText(text);
                        break;
                    case R.styleable.CMBottomBarItem_cm_item_text_color:
                        ColorStateList csl = typedArray.getColorStateList(attr);
                        mTxt.setTextColor(csl);
                        break;

                    default:
                        break;
                }
            }
            typedArray.recycle();
        }

    }

    private void init() {
        View view = inflate(getContext(), R.layout.item_cm_bottom_bar, this);
        mTxt = view.findViewById(R.id.txt);
        mViewMark = view.findViewById(R.id.view_mark);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The mark is visible exactly when the slot is disabled, so setItemEnable in CMBottomBar
        // toggles it as well.
        mViewMark.setVisibility(enabled ? View.GONE : View.VISIBLE);

    }

    public TextView getTextView() {

        // The bar uses this label to apply bean text, icons and the selected state.
        return this.mTxt;
    }
}
