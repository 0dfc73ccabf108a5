/*
 * Hosts two MyInviteFragment pages in a tabbed pager, with the not-activated list at position 0
 * and the activated list at position 1, and keeps currentFragment pointing at the page being
 * shown. Page swipes and tab taps both update that pointer. The edit-toolbar button, key presses
 * and fragment results are routed to it, which is how the pay-password result started from a page
 * gets back to that page. Selection-count events update the edit toolbar text and the bottom bar.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.base.adapter.FPAdapter;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.fragment.TabViewPagerNoTitleFragment;
import com.health.event.select.SelectAllEvent;
import com.health.event.select.SelectedNumChangeEvent;
import com.health.library.base.mvp.persenter.BasePresenter;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.view.dialog.ConfirmDialog;
import com.utils.ViewClickUtil;

public class MyInviteMainFragment extends TabViewPagerNoTitleFragment {
    @Override
    protected FPAdapter initAdapter(FragmentManager fragmentManager) {
        return new MyInviteFragmentAdapter(fragmentManager, new String[]{getStr(R.string.no_activate),
                getStr(R.string.is_activate)});
    }
    /**
     * Creates each page on first request and returns the cached instance afterwards, so the pager
     * keeps getting the same two pages.
     */
    class MyInviteFragmentAdapter extends FPAdapter {
        public MyInviteFragmentAdapter(FragmentManager fm, String[] titles) {
            super(fm, titles);
        }
        @Override
        public BaseSupportFragment getItem(int position) {
            // Position 1 gets the activated list; every other position gets the not-activated
            // list.
            if (position == 1) {
                if (activeFragment == null) {
                    activeFragment = MyInviteFragment.newInstance(true);
                }
                return activeFragment;
            } else {
                if (noActiveFragment == null) {
                    noActiveFragment = MyInviteFragment.newInstance(false);
                }
                // Until a page change has been seen, the first page built for position 0 becomes
                // current, so toolbar actions work on the initial tab.
                if(currentFragment==null){
                    currentFragment=noActiveFragment;
                }
                return noActiveFragment;
            }
        }
    }
    /**
     * Pages are cached here so the listeners in initView can point currentFragment at them.
     */
    MyInviteFragment currentFragment, noActiveFragment, activeFragment;
    @Override
    protected void initPresenter() {
        mPresenter = new BasePresenter<MyInviteMainFragment>(mActivity, this);
    }
    public static MyInviteMainFragment newInstance() {
        Bundle bundle = new Bundle();
        MyInviteMainFragment fragment = new MyInviteMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    int index;
    @Override
    protected void initView() {
        // Swipes and tab taps are handled by separate listeners with the same rule: position 1
        // selects the activated page, and anything else selects the not-activated page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    currentFragment = activeFragment;
                } else {
                    currentFragment = noActiveFragment;
                }
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    currentFragment = activeFragment;
                } else {
                    currentFragment = noActiveFragment;
                }
                index = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
    @Override
    protected void menuClick(View view) {
        if (mPresenter == null) {
            return;
        }
        // Quick repeated taps on the same menu item are ignored; the about item opens an
        // informational confirm dialog.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) return;
        int id = view.getId();
        if (id == R.id.item_menu_about) {
            new ConfirmDialog(mActivity, null, getStr(R.string.recommended_about), null,
                    false).show();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The pay-password screen is started on this fragment, so its result arrives here and must
        // be passed on to the showing page that asked for it.
        if (currentFragment != null) {
            currentFragment.onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setTxtSelectAll(SelectAllEvent mSelectAllEvent) {
        // The select-all slot always shows the complete label, both here and in initEditToolbar,
        // so selection events never change it.
        mTxtSelectAll.setText(R.string.string_complete);
    }

    @Override
    protected void initEditToolbar() {
        super.initEditToolbar();
        mTxtSelectAll.setText(R.string.string_complete);
    }

    @Override
    public void setTxtSelectedNum(
            SelectedNumChangeEvent mSelectedNumChangeEvent) {
        // Events that arrive while this screen is hidden are dropped. A count of 0 shows the
        // please-select prompt, and a positive count fills the is_select_tip format (two selected
        // rows put 2 into it). The bottom bar is then updated for the same count.
        if (!isSupportVisible()) {
            LogUtils.i("不可见");
            return;
        }
        LogUtils.i("event");
        if (mTxtSelectedNum != null) {
            if (mSelectedNumChangeEvent.selectedNum == 0) {
                mTxtSelectedNum.setText(getString(R.string.please_select));
            } else {
                String str = String.format(getString(R.string.is_select_tip),
                        mSelectedNumChangeEvent.selectedNum);
                mTxtSelectedNum.setText(str);
            }
        }
        changeBottom(mSelectedNumChangeEvent.selectedNum);
    }

    @Override
    protected void onNewClick(View view) {
        // The right edit-toolbar button starts batch activation of the selected rows on the
        // showing page; other buttons keep the base behaviour.
        if (view.getId() == R.id.txt_edit_right) {
            if (currentFragment != null) {
                currentFragment.toActivateToServer();
            }
        } else {
            super.onNewClick(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a page is current, its answer replaces the base handling entirely instead of
        // falling back to it.
        if (currentFragment != null) {
            return currentFragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getMenuLayoutResId() {
        return R.layout.menu_my_invite;
    }
}
