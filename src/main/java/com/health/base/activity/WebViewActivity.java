/*
 * Hosts one BaseWebFragment built from the "webViewUrl" and "backToReset" intent extras and loaded
 * as the root fragment. When the activity is reused with a new intent, only the new URL is
 * forwarded to that same fragment; backToReset is not read again.
 */
package com.health.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.health.base.fragment.BaseWebFragment;

public class WebViewActivity extends BaseSupportActivity {
    private BaseWebFragment webFragment;
    @Override
    protected void initView() {}

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        super.initFragments(savedInstanceState);
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        // backToReset defaults to false when the extra is absent.
        boolean backToReset = getIntent().getBooleanExtra("backToReset", false);
        webFragment = BaseWebFragment.newInstance(
                webViewUrl,backToReset
        );
        loadRootFragment(webFragment);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            String webViewUrl = intent.getStringExtra("webViewUrl");
            // Relies on initFragments having already assigned webFragment before onNewIntent
            // arrives.
            webFragment.setNewUrl(webViewUrl);
        }

    }
}
