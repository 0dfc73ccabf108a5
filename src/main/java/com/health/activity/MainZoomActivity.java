/*
 * Shows the spheres web page in a BaseWebFragment with no toolbar, loaded as the root fragment. A
 * broadcast receiver, registered in initView and unregistered in onDestroy, listens for the
 * refresh action. On each such broadcast it builds a fresh fragment for the same page and loads it
 * again.
 */
package com.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.base.fragment.BaseWebFragment;

public class MainZoomActivity extends BaseSupportActivity {

    private MyBroadCast broadCast;

    private BaseWebFragment fragment;

    public class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Builds a new fragment instead of reusing the old one, so the page reloads from the
            // start.
            fragment = BaseWebFragment.newInstanceWithoutToolBar("/wellbing/index.html#/spheres", 1);
            loadRootFragment(fragment);
        }
    }

    @Override
    protected void initView() {
        broadCast = new MyBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ywy.health.refreshweb");
        registerReceiver(broadCast, intentFilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadCast);
        super.onDestroy();
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        fragment = BaseWebFragment.newInstanceWithoutToolBar("/wellbing/index.html#/spheres", 1);
        loadRootFragment(fragment);
    }

}
