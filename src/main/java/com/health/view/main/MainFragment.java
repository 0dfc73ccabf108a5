/*
 * Fragment whose initView is empty, adding nothing to its base class.
 */
package com.health.view.main;

import com.health.base.fragment.BaseSupportFragment;

public class MainFragment extends BaseSupportFragment {
    @Override
    protected void initView() {

    }
}
