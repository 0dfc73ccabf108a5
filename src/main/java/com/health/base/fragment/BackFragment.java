/*
 * Base page fragment that, once the inherited toolbar is set up, installs back navigation through
 * setBack.
 */
package com.health.base.fragment;

import android.view.View;

/**
 * 页面Fragment基类, 统一处理返回
 */
public abstract class BackFragment extends BaseSupportFragment {

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }
}
