/*
 * Hosts a single web fragment whose address comes from the "data" extra. The static helpers build
 * the launching intent and write their url argument under "className", after any copied Bundle
 * entries.
 */
package com.health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.base.fragment.BaseWebFragment;

/**
 * 显示各种Web流程，从其他进来
 */

public class WebFlowActivity extends BaseSupportActivity {

    public static void startActivity(String url, Context c) {
        Intent intent = new Intent(c, WebFlowActivity.class);
        intent.putExtra("className", url);
        c.startActivity(intent);
    }

    public static void startActivity(String url, Context c, Bundle bundle) {
        Intent intent = new Intent(c, WebFlowActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("className", url);
        c.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The root is loaded in initView. getExtras() is non-null because the helpers always add
        // "className".
        loadRootFragment(BaseWebFragment.newInstance(getIntent().getExtras().getString("data")));
    }

}
