package com.health.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.health.model.resp.LoadImgModel;
import com.health.view.dialog.PrivacyPolicyDialog;
import com.utils.MethodUtils;
import com.utils.StringUtils;

/**
 * The launcher. On the first start it asks for the privacy consent (agreeing runs
 * WorkApp.initApp, which WorkApp.onCreate skips until then; disagreeing closes the app). Then it
 * shows the splash image kept by DownAdManager for a few seconds, with a skip button; a tap on
 * the image opens its page once MainActivity is up. Without an image it goes straight on.
 */
public class SplashActivity extends AppCompatActivity {
    private static final int SPLASH_SECONDS = 3;

    FrameLayout layout_ad;
    View layout_loading;
    ImageView ivSplashIcon;
    Button btnSkip;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadImgModel splash;
    private int secondsLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        boolean agreed = PrivacyPolicyDialog.checkAgress(this, isAgress -> {
            if (isAgress) {
                WorkApp.getInstance().initApp();
                showSplash();
            } else {
                finish();
            }
        });
        if (agreed) {
            showSplash();
        }
    }

    private void showSplash() {
        WorkApp.initFragmentConfig();
        splash = DownAdManager.getSplash();
        if (splash == null || StringUtils.isEmptyOrNull(splash.getImgUrl())) {
            toMain();
            return;
        }
        layout_loading.setVisibility(View.GONE);
        layout_ad.setVisibility(View.VISIBLE);
        Glide.with(this).load(splash.getImgUrl()).into(ivSplashIcon);
        WorkApp.setLastSplashAdTime(String.valueOf(System.currentTimeMillis()));
        secondsLeft = SPLASH_SECONDS;
        countDown.run();
    }

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                toMain();
                return;
            }
            btnSkip.setText(MethodUtils.getString(R.string.splash_skip, secondsLeft));
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public void clickImage() {
        if (splash != null && !StringUtils.isEmptyOrNull(splash.getUrl())) {
            WorkApp.splashUrl = splash.getUrl();
        }
        toMain();
    }

    public void toSkip() {
        toMain();
    }

    private void toMain() {
        handler.removeCallbacks(countDown);
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
