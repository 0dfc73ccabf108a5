package com.health.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.resp.authcenter.AuthHandleEvent;
import com.health.event.ToastEvent;
import com.health.library.base.http.model.VerifyCodeEvent;
import com.health.library.base.http.model.VerifyCodeRequestEvent;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.service.impl.UserServiceImpl;
import com.health.view.authcenter.AuthCenterHandle;
import com.health.view.authcenter.AuthImageDialog;
import com.health.view.authcenter.AuthTfaDialog;
import com.health.view.authcenter.AutherCenterFragment;
import com.utils.LanguageUtils;
import com.utils.LocalDataProvider;
import com.utils.MethodUtils;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every activity. onCreate sets the content view (getContentView(), by default a
 * container for a fragment stack), binds the ButterKnife fields, then calls initView() and
 * initFragments(savedInstanceState). The context follows the language the user chose, and the
 * status bar is transparent over the content.
 * While resumed it answers the server's requests for a verification (VerifyCodeRequestEvent,
 * code 2123): it opens the check named by captchaType, and when that check reports success
 * (AuthHandleEvent) it lets the held request go again (sticky VerifyCodeEvent).
 */
public abstract class BaseSupportActivity extends SupportActivity {

    private static final String CAPTCHA_SMS = "sms";
    private static final String CAPTCHA_EMAIL = "email";
    private static final String CAPTCHA_IMG = "img";
    private static final String CAPTCHA_TFA = "tfa";
    private static final String CAPTCHA_AD = "ad";

    protected final String TAG = getClass().getSimpleName();

    protected BaseSupportActivity mActivity;

    private Unbinder mUnbinder;
    private boolean mIsResumed;
    /** Receives the verification and toast events, apart from any registration of the subclass itself. */
    private final VerifyHandler mVerifyHandler = new VerifyHandler();
    /**
     * The verification this activity opened and waits for; null when none. (The name ExtraData
     * alone would be ComponentActivity's nested class.)
     */
    private com.health.library.base.http.model.ExtraData mVerifyData;
    /** The last ToastEvent shown, so an event that reaches several open activities shows once. */
    private static ToastEvent sShownToast;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new LanguageUtils().setLanguage(newBase, LocalDataProvider.getInstance().getLanguageCode()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        initStatusBar();
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initFragments(savedInstanceState);
    }

    /**
     * The content layout; by default the container (id fl_container) of the fragment stack.
     */
    protected int getContentView() {
        return R.layout.activity_base_support;
    }

    protected abstract void initView();

    /**
     * Loads the fragments; subclasses call super, then loadRootFragment.
     */
    protected void initFragments(Bundle savedInstanceState) {
    }

    /**
     * Makes this fragment the root of the stack in the default container.
     */
    public void loadRootFragment(SupportFragment toFragment) {
        loadRootFragment(R.id.fl_container, toFragment);
    }

    public String getStr(int resId) {
        return getString(resId);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        if (!EventBus.getDefault().isRegistered(mVerifyHandler)) {
            EventBus.getDefault().register(mVerifyHandler);
        }
    }

    /**
     * A rewarded-ad check opened here stays heard while the ad covers the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
        boolean adPending = mVerifyData != null && CAPTCHA_AD.equals(mVerifyData.getCaptchaType());
        if (!adPending && EventBus.getDefault().isRegistered(mVerifyHandler)) {
            EventBus.getDefault().unregister(mVerifyHandler);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(mVerifyHandler)) {
            EventBus.getDefault().unregister(mVerifyHandler);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    // region verification

    /**
     * Opens the check the server asks for (data is the reply's ExtraData as JSON).
     */
    protected void onVerifyCodeRequest(VerifyCodeRequestEvent event) {
        com.health.library.base.http.model.ExtraData extraData;
        try {
            extraData = new Gson().fromJson(event.getData(), com.health.library.base.http.model.ExtraData.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "verify data: " + e.getMessage());
            return;
        }
        if (extraData == null || extraData.getCaptchaType() == null) {
            return;
        }
        String captchaType = extraData.getCaptchaType();
        boolean sms = CAPTCHA_SMS.equals(captchaType);
        if (sms || CAPTCHA_EMAIL.equals(captchaType)) {
            if (Boolean.TRUE.equals(WorkApp.authSmsIsOn)) {
                // A code screen is open already; its result releases the request.
                keepVerifyData(extraData);
                return;
            }
            mVerifyData = extraData;
            String account = isLogin()
                    ? (sms ? WorkApp.getUserMe().getPhone() : WorkApp.getUserMe().getEmail())
                    : extraData.getCaptchaId();
            startAuthCenter(AutherCenterFragment.newInstance(extraData.getBizType(),
                    sms ? AutherCenterFragment.PHONE : AutherCenterFragment.EMAIL, account, extraData.getTitleStr(),
                    extraData.getCaptchaCheckType(), extraData.getCaptchaId(), extraData.getToken(), 0));
        } else if (CAPTCHA_IMG.equals(captchaType) || CAPTCHA_TFA.equals(captchaType)) {
            if (BaseSupportFragment.isShowDialog) {
                // A check dialog is open already; its result releases the request.
                keepVerifyData(extraData);
                return;
            }
            mVerifyData = extraData;
            DialogFragment dialog;
            if (CAPTCHA_IMG.equals(captchaType)) {
                AuthImageDialog imageDialog = AuthImageDialog.newInstance();
                imageDialog.show(getSupportFragmentManager(), captchaType);
                imageDialog.initData(extraData);
                dialog = imageDialog;
            } else {
                AuthTfaDialog tfaDialog = AuthTfaDialog.newInstance();
                tfaDialog.show(getSupportFragmentManager(), captchaType);
                tfaDialog.initData(extraData, null);
                dialog = tfaDialog;
            }
            BaseSupportFragment.isShowDialog = true;
            dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, lifecycleEvent) -> {
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    BaseSupportFragment.isShowDialog = false;
                }
            });
        } else if (CAPTCHA_AD.equals(captchaType)) {
            mVerifyData = extraData;
            new AuthCenterHandle().showVideoControl(new UserServiceImpl(), this, "rv1", false, extraData, null);
        } else {
            LogUtils.w(TAG, "unknown captchaType " + captchaType);
        }
    }

    private void keepVerifyData(com.health.library.base.http.model.ExtraData extraData) {
        if (mVerifyData == null) {
            mVerifyData = extraData;
        }
    }

    /**
     * The check opened here succeeded (the verified token is already set on RxHttpManager): the
     * held request goes again.
     */
    protected void onAuthHandle(AuthHandleEvent event) {
        com.health.library.base.http.model.ExtraData extraData = mVerifyData;
        if (extraData == null) {
            return;
        }
        mVerifyData = null;
        if (!mIsResumed && EventBus.getDefault().isRegistered(mVerifyHandler)) {
            EventBus.getDefault().unregister(mVerifyHandler);
        }
        // Only a biz request is held for a replay; nothing waits otherwise.
        if (extraData.isBizApi()) {
            EventBus.getDefault().postSticky(new VerifyCodeEvent(extraData.isBizApi()));
        }
    }

    /**
     * The SMS / email check goes on top of the fragment stack, or becomes its root when the stack
     * is empty; without a stack container it covers the content.
     */
    private void startAuthCenter(SupportFragment fragment) {
        SupportFragment top = getTopFragment();
        if (top != null && top.getId() == R.id.fl_container) {
            top.start(fragment);
        } else if (findViewById(R.id.fl_container) != null) {
            loadRootFragment(R.id.fl_container, fragment);
        } else {
            loadRootFragment(android.R.id.content, fragment);
        }
    }

    private static boolean isLogin() {
        return !TextUtils.isEmpty(WorkApp.getUserMe().getUserId());
    }

    /**
     * The EventBus subscriber of the verification events and of ToastEvent.
     */
    public class VerifyHandler {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onVerifyCodeRequestEvent(VerifyCodeRequestEvent event) {
            // Only the activity in front opens a check.
            if (mIsResumed) {
                onVerifyCodeRequest(event);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAuthHandleEvent(AuthHandleEvent event) {
            onAuthHandle(event);
        }

        /**
         * A text a screen leaves as it closes: the activity in front shows it once; a sticky one
         * (a page that finished) is removed, so the next activity that resumes does not show it again.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onToastEvent(ToastEvent event) {
            if (mIsResumed && event != sShownToast) {
                sShownToast = event;
                EventBus.getDefault().removeStickyEvent(event);
                MethodUtils.showToast(mActivity, event.getText());
            }
        }
    }

    // endregion
}
