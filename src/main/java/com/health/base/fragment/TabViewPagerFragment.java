/*
 * Base fragment hosting a SlidingTabLayout bound to a ViewPagerNoSlide, with pages supplied by a
 * subclass through initAdapter. Its views are bound from
 * R.layout.fragment_tab_view_pager_no_scroll. onLazyInitView creates the pager adapter on the
 * child fragment manager, attaches it, links the tab layout and applies tab colours and indicator
 * width. When the edit toolbar is shown, swiping between pages and tab clicks are disabled until
 * it is hidden again. addOnTabSelectedListener reports page changes to a tab-select listener.
 */
package com.health.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.health.base.adapter.FPAdapter;
import com.health.event.select.EditToolbarVisibleEvent;
import com.health.library.base.mvp.ipersenter.IBasePresenter;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.widget.ViewPagerNoSlide;
import com.utils.MethodUtils;

/**
 * 包含TabLayout+ViewPager的基类，编辑模式下viewpager不可左右滑动
 */
public abstract class TabViewPagerFragment<PagerAdapter extends FPAdapter, T extends IBasePresenter>
        extends BaseFragment<T> {

    /**
     * Bound from the layout returned by getContentView, so that layout must contain R.id.tabs.
     */
    @BindView(R.id.tabs)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.container)
    public ViewPagerNoSlide mViewPager;

    /**
     * Null until onLazyInitView has run.
     */
    protected PagerAdapter mPagerAdapter;

    @Override
    protected int getContentView() {
        // Provides the tab and container views that the fields above are bound to.
        return R.layout.fragment_tab_view_pager_no_scroll;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        // The back button is installed after the parent's toolbar setup.
        setBack();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Pages are created on the child fragment manager, so they are nested inside this
        // fragment.
        mPagerAdapter = initAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // 必须设置ViewPager才会绘制Tab
        mTabLayout.setViewPager(mViewPager);
        // Styling is applied after setViewPager, once the tabs exist.
        mTabLayout.setTextSelectColor(MethodUtils.getColor(R.color.main_red));
        mTabLayout.setTextUnselectColor(MethodUtils.getColor(R.color.black20));
        mTabLayout.setIndicatorColor(MethodUtils.getColor(R.color.tab_select));
        mTabLayout.setIndicatorWidth(MethodUtils.getDimension(R.dimen.dp_10));
    }

    /**
     * 加载ViewPager的Adapter
     */
    protected abstract PagerAdapter initAdapter(FragmentManager fragmentManager);


    /**
     * Fires on every page change, whether by swipe, tab tap or code, and passes the page index as
     * the tab position. A null listener is accepted and does nothing.
     */
    protected void addOnTabSelectedListener(final OnTabSelectListener listener) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setEditToolbarVisible(EditToolbarVisibleEvent event) {
        // Runs the parent's handling first, then locks or unlocks paging and tabs.
        super.setEditToolbarVisible(event);
        try {
            // 编辑工具栏显示时, 禁止左右滑动
            mViewPager.setPagingEnabled(!event.isVisible);
            // Both are locked while editing, so the page cannot change in the middle of a
            // selection.
            setTabLayoutCanClick(mTabLayout, !event.isVisible);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }

    /**
     * 设置tablayout的各个tab是否可点击
     */
    protected void setTabLayoutCanClick(SlidingTabLayout slidingTabLayout, boolean enable) {
        try {
            // Treats the tab layout's first child as the strip holding one view per tab. Any
            // failure, such as a different child type, is logged and leaves clickability
            // unchanged.
            LinearLayout tabStrip = (LinearLayout) slidingTabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null) {
                    // Sets each tab view's clickable flag to enable.
                    tabView.setClickable(enable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }
}
