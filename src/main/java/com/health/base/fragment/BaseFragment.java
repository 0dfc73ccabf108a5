package com.health.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.health.event.select.EditToolbarVisibleEvent;
import com.health.event.select.MenuExitEditStatusEvent;
import com.health.event.select.MenuSelectAllEvent;
import com.health.event.select.SelectAllEvent;
import com.health.event.select.SelectedNumChangeEvent;
import com.health.library.base.mvp.ipersenter.IBasePresenter;
import com.health.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment with a presenter (made in initPresenter(), told of the lifecycle) and, in its title
 * bar, an edit bar for lists in edit mode: cancel on the left, the selected count in the middle,
 * select all on the right (mTxtSelectAll, id txt_edit_right). The edit bar follows the select
 * events the lists post; its clicks go to onNewClick. initSlideToolbar() puts tabs
 * (slidingTabLayout) in the title bar in place of the title.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends BaseSupportFragment {

    protected T mPresenter;

    /** Tabs in the title bar, made by initSlideToolbar(); hidden until shown. */
    public SlidingTabLayout slidingTabLayout;
    /** The edit bar over the title bar, hidden outside edit mode. */
    protected View mEditToolbar;
    /** Select all, at the right of the edit bar (id txt_edit_right). */
    public TextView mTxtSelectAll;
    /** The selected count, in the middle of the edit bar. */
    public TextView mTxtSelectedNum;

    /**
     * Sets mPresenter; called in onCreate, once mActivity is set.
     */
    protected abstract void initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        if (mToolbar != null) {
            initEditToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mPresenter != null) {
            mPresenter.onSupportVisible();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    // region edit bar

    /**
     * Adds the edit bar, hidden, on top of the title bar.
     */
    protected void initEditToolbar() {
        mEditToolbar = LayoutInflater.from(mToolbar.getContext()).inflate(R.layout.base_edit_toolbar, mToolbar, false);
        mEditToolbar.setVisibility(View.GONE);
        mToolbar.addView(mEditToolbar);
        mTxtSelectAll = mEditToolbar.findViewById(R.id.txt_edit_right);
        mTxtSelectedNum = mEditToolbar.findViewById(R.id.txt_edit_num);
        mEditToolbar.findViewById(R.id.txt_edit_left).setOnClickListener(this::onNewClick);
        mTxtSelectAll.setOnClickListener(this::onNewClick);
    }

    /**
     * Puts the tabs (slidingTabLayout, hidden) in the middle of the title bar in place of the
     * title.
     */
    protected void initSlideToolbar() {
        if (mToolbar == null || slidingTabLayout != null) {
            return;
        }
        slidingTabLayout = (SlidingTabLayout) LayoutInflater.from(mToolbar.getContext())
                .inflate(R.layout.base_slide_toolbar, mToolbar, false);
        // Below the edit bar, which stays on top.
        int index = mEditToolbar != null ? mToolbar.indexOfChild(mEditToolbar) : -1;
        mToolbar.addView(slidingTabLayout, index);
        if (mTxtTitle != null) {
            mTxtTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A list entered or left edit mode: the visible fragment shows or hides its edit bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEditToolbarVisible(EditToolbarVisibleEvent event) {
        if (mEditToolbar == null || !isSupportVisible()) {
            return;
        }
        if (event.isVisible) {
            // A new edit session starts with nothing selected.
            setTxtSelectAll(new SelectAllEvent(false));
            setTxtSelectedNum(new SelectedNumChangeEvent(0));
        }
        mEditToolbar.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTxtSelectAll(SelectAllEvent mSelectAllEvent) {
        if (mTxtSelectAll != null) {
            mTxtSelectAll.setText(mSelectAllEvent.isSelectAll() ? R.string.base_unselect_all : R.string.base_select_all);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTxtSelectedNum(SelectedNumChangeEvent mSelectedNumChangeEvent) {
        if (mTxtSelectedNum != null) {
            int num = mSelectedNumChangeEvent.selectedNum;
            mTxtSelectedNum.setText(num == 0 ? getStr(R.string.please_select)
                    : String.format(getStr(R.string.is_select_tip), num));
        }
        changeBottom(mSelectedNumChangeEvent.selectedNum);
    }

    /**
     * The selected count changed; for subclasses whose actions depend on it.
     */
    protected void changeBottom(int selectedNum) {
    }

    /**
     * A click in the edit bar: cancel leaves edit mode, select all toggles the selection of the
     * visible list.
     */
    protected void onNewClick(View view) {
        if (view.getId() == R.id.txt_edit_left) {
            EventBus.getDefault().post(new MenuExitEditStatusEvent());
        } else if (view.getId() == R.id.txt_edit_right) {
            EventBus.getDefault().post(new MenuSelectAllEvent());
        }
    }

    // endregion
}
