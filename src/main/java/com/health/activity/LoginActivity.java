package com.health.activity;

import com.health.base.activity.BaseSupportActivity;

/**
 * initView is empty, so this screen adds nothing to BaseSupportActivity.
 */
public class LoginActivity extends BaseSupportActivity {

    @Override
    protected void initView() {
    }
}
