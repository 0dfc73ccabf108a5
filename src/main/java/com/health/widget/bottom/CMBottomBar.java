/*
 * Builds a bottom toolbar of five item slots plus an optional overflow sheet. init() inflates the
 * layout and binds the container and the five items, so it must run before any other method
 * touches those fields. initBottomToolbar fills the slots from a bean list and, when the beans
 * reach the slot count, hands the tail to a new BottomSheetDialog. Taps reach onNewClick and go to
 * mOnBottomBarClick with the slot index, except that the last slot opens the sheet whenever one
 * exists.
 */
package com.health.widget.bottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.utils.MethodUtils;

import java.util.List;

/**
 * BottomBarMenu及其Item
 * <p/>
 */
public class CMBottomBar extends LinearLayout {
    @BindView(R.id.bottom_toolbar_menu)
    public LinearLayout mBottomBarMenu;
    @BindView(R.id.item0)
    public CMBottomBarItem mItem0;
    @BindView(R.id.item1)
    public CMBottomBarItem mItem1;
    @BindView(R.id.item2)
    public CMBottomBarItem mItem2;
    @BindView(R.id.item3)
    public CMBottomBarItem mItem3;
    @BindView(R.id.item4)
    public CMBottomBarItem mItem4;

    public OnBottomBarClick mOnBottomBarClick;
    /**
     * Only initBottomToolbar assigns this and nothing clears it. Once a sheet exists, the last
     * slot keeps opening it even after a later call with fewer beans.
     */
    public BottomSheetDialog mBottomSheetDialog;


    public CMBottomBar(Context context) {
        super(context);
        init();
    }

    public CMBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CMBottomBar, defStyleAttr, 0);
        if (typedArray != null) {
            int attrCount = typedArray.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                typedArray.getIndex(i);
            }
            typedArray.recycle();
        }
    }

    private void init() {
        // The children must exist before ButterKnife.bind, which looks them up by id through
        // CMBottomBar_ViewBinding.
        inflate(getContext(), R.layout.cm_bottombar, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);
    }

    /**
     * Null beans leave the bar unchanged. The first beanCount slots are shown and the rest are
     * hidden. Text and icons come from the beans; when there are as many beans as slots or more,
     * the last slot keeps its layout values. Example: with 5 slots and 7 beans, beans 4 to
     * 6 go to the sheet.
     */
    public void initBottomToolbar(List<BottomMenuBean> beans, OnItemClickListener onItemClickListener) {
        if (beans == null) {
            LogUtils.i("if return");
            return;
        }

        try {
            // itemCount is the container's live child count, which addCustomItem can raise. Every
            // child is cast to CMBottomBarItem, so a child of another view type throws, and the
            // catch below ends the pass.
            int itemCount = mBottomBarMenu.getChildCount();
            int beanCount = beans.size();
            //确定标签可见，图片，文字
            for (int i = 0; i < itemCount; i++) {
                CMBottomBarItem item = (CMBottomBarItem) mBottomBarMenu.getChildAt(i);
                TextView textView = item.getTextView();

                if (i < beanCount) {
                    // With beanCount of itemCount or more, the last slot keeps its layout text.
                    if (beanCount < itemCount || i < itemCount - 1) {
                        textView.setText(beans.get(i).text);
                        if (beans.get(i).drawableId != 0) {
                            MethodUtils.setTextDrawable(textView, beans.get(i).drawableId, 1);
                        }
                    }
                    MethodUtils.setVisible(item, true);
                } else {
                    // Slots past the end of the bean list are hidden. With three beans, slots 3
                    // and 4 disappear and no sheet is created.
                    MethodUtils.setVisible(item, false);
                }
            }

            if (beanCount >= itemCount) {//新增sheet
                // subList is a view backed by beans, not a copy, so the sheet shows later edits to
                // those beans. Adding or removing beans afterwards leaves the view's behaviour
                // undefined. With 5 slots and 5 beans the range is 4 to 5, which gives a one-row
                // sheet.
                List<BottomMenuBean> extendBeans = beans.subList(itemCount - 1, beanCount);
                LogUtils.i("extendBeans =" + extendBeans.toString());

                // Each qualifying call replaces any previous dialog, and the caller's listener is
                // passed through for the sheet's rows.
                mBottomSheetDialog = new BottomSheetDialog(getContext(), extendBeans, onItemClickListener);
            }
            LogUtils.i("beanSize = " + beanCount + " - childCount=" + itemCount);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e(ex.toString());
        }


    }

    @OnClick({R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4})
    public void onNewClick(View v) {
        LogUtils.i("v= " + v);
        // Each slot id maps to a fixed index from 0 to 4, whatever bean was placed in the slot.
        // Without a listener the tap is simply dropped.
        switch (v.getId()) {
            case R.id.item0:
                if (mOnBottomBarClick != null)
                    mOnBottomBarClick.onBottomBarClick(v, 0);
                break;
            case R.id.item1:
                if (mOnBottomBarClick != null)
                    mOnBottomBarClick.onBottomBarClick(v, 1);
                break;
            case R.id.item2:
                if (mOnBottomBarClick != null)
                    mOnBottomBarClick.onBottomBarClick(v, 2);
                break;
            case R.id.item3:
                if (mOnBottomBarClick != null)
                    mOnBottomBarClick.onBottomBarClick(v, 3);
                break;

            case R.id.item4:
                // The sheet takes priority, so the listener never receives index 4 while a sheet
                // exists.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.show();
                } else {
                    if (mOnBottomBarClick != null)
                        mOnBottomBarClick.onBottomBarClick(v, 4);
                }

                break;
            default:
                break;
        }
    }


    /**
     * 添加自定义item，不带点击事件
     */
    public void addCustomItem(View view) {
        // The added view gets no click handling from this class, and it becomes a child that
        // initBottomToolbar also counts and casts.
        mBottomBarMenu.addView(view);
    }

    /**
     * Indexes outside 0 to 4 are ignored. Disabling an item also shows its mark view through
     * CMBottomBarItem.setEnabled.
     */
    public void setItemEnable(int i, boolean enable) {
        switch (i) {
            case 0:
                mItem0.setEnabled(enable);
                break;
            case 1:
                mItem1.setEnabled(enable);
                break;
            case 2:
                mItem2.setEnabled(enable);
                break;
            case 3:
                mItem3.setEnabled(enable);
                break;
            case 4:
                mItem4.setEnabled(enable);
                break;
        }
    }

    public void setItemEnable(boolean enable) {
        mItem0.setEnabled(enable);
        mItem1.setEnabled(enable);
        mItem2.setEnabled(enable);
        mItem3.setEnabled(enable);
        mItem4.setEnabled(enable);
    }

    /**
     * Selection is set only on the item's text view, not on the item itself.
     */
    public void setItemSelected(int i, boolean selected) {
        switch (i) {
            case 0:
                mItem0.getTextView().setSelected(selected);
                break;
            case 1:
                mItem1.getTextView().setSelected(selected);

                break;
            case 2:
                mItem2.getTextView().setSelected(selected);

                break;
            case 3:
                mItem3.getTextView().setSelected(selected);

                break;
            case 4:
                mItem4.getTextView().setSelected(selected);
                break;
        }
    }
    /**
     * Shows or hides all five slots together, unlike initBottomToolbar, which decides slot by
     * slot.
     */
    public void setItemVisible(boolean enable) {
        MethodUtils.setVisible(mItem0,enable);
        MethodUtils.setVisible(mItem1,enable);
        MethodUtils.setVisible(mItem2,enable);
        MethodUtils.setVisible(mItem3,enable);
        MethodUtils.setVisible(mItem4,enable);
    }

    /**
     * tag is the slot index passed by onNewClick, from 0 to 4.
     */
    public interface OnBottomBarClick {
        void onBottomBarClick(View view, int tag);
    }
}
