package com.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.health.base.activity.BaseSupportActivity;
import com.health.base.fragment.BaseWebFragment;

public class MainGameActivity extends BaseSupportActivity {

    private BaseWebFragment fragment;

    private MyBroadCast broadCast;

    @Override
    protected void initView() {
        broadCast = new MyBroadCast();
        // onReceive runs on the main thread, so it may replace fragments directly.
        registerReceiver(broadCast, new IntentFilter("com.ywy.health.refreshweb"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadCast);
        super.onDestroy();
    }

    @Override
    protected void initFragments(Bundle bundle) {
        super.initFragments(bundle);
        fragment = BaseWebFragment.newInstanceWithoutToolBar("/wellbing/index.html#/game", 1);
        loadRootFragment(fragment);
    }

    /**
     * Rebuilds the game page whenever the refresh broadcast arrives, using the same path and
     * argument as initFragments.
     */
    public class MyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            fragment = BaseWebFragment.newInstanceWithoutToolBar("/wellbing/index.html#/game", 1);
            loadRootFragment(fragment);
        }
    }
}
