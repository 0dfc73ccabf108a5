/*
 * Base activity whose view setup only sets the status bar text colour through StatusBarUtil.
 */
package com.health.base.activity;

import com.utils.StatusBarUtil;

public class BaseDratActivity  extends BaseSupportActivity{
    @Override
    protected void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
    }
}
