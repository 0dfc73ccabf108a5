package com.health.base.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.health.base.fragment.BaseSupportFragment;

/**
 * Pager adapter of fragment pages, one per title. Pages are told when they become the current
 * one (user visible hint), which drives their onSupportVisible / onLazyInitView.
 */
public abstract class FPAdapter extends FragmentPagerAdapter {

    protected String[] titles;

    public FPAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
    }

    @Override
    public abstract BaseSupportFragment getItem(int position);

    @Override
    public int getCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
