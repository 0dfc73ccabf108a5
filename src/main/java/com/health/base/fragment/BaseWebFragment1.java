/*
 * Shows a web page inside a fragment and lets that page drive the app through a JavaScript bridge.
 * initView builds the address from the fragment arguments, appending a token read from saved
 * cookies, a suffix from LocalDataProvider and a timestamp. initWebSetting then configures the
 * WebView, restores the saved cookies, installs the bridge object "helper" and loads the page.
 * Pages call bridgeCmd with a JSON command; many commands name a page callback ("cbn") that is
 * later run through evaluateJavascript with results from scanners, dialogs, fragment results or
 * sticky EventBus events. Back handling combines web history, the toolbar button and key events,
 * all steered by flags the page can change.
 */
package com.health.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.health.activity.StudyActivity;
import com.health.activity.ToFragmentActivity;
import com.health.activity.ToFragmentFullScreenActivity;
import com.health.activity.WebFlowActivity;
import com.health.base.model.resp.authcenter.AuthSmsWeb;
import com.health.base.model.resp.me.TfaTokenResp;
import com.health.base.model.resp.pay.WebNavResp;
import com.health.event.HomeToTabEvent;
import com.health.event.ToastEvent;
import com.health.event.WebEvent;
import com.health.library.base.http.model.ExtraData;
import com.health.library.base.util.LogUtils;
import com.health.manage.R;
import com.health.manage.WorkApp;
import com.health.model.DetectionCardModel;
import com.health.service.impl.UserServiceImpl;
import com.health.view.authcenter.AuthCenterHandle;
import com.health.view.authcenter.AuthImageDialog;
import com.health.view.authcenter.AuthTfaDialog;
import com.health.view.authcenter.AutherCenterFragment;
import com.health.view.dialog.ConfirmDialog;
import com.health.view.me.DetectionCardFragment;
import com.health.widget.MultiStateView;
import com.health.widget.UICallBack;
import com.health.widget.dialog.DialogListener;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utils.ChatHelper;
import com.utils.KeyboardUtils;
import com.utils.LocalDataProvider;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.StatusBarUtil;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;
import com.utils.WebUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

// 创建了Android与js交互方法
public class BaseWebFragment1 extends BaseSupportFragment {

    /**
     * Final load address, assembled in initView from the arguments; when no "url" argument exists
     * it falls back to the bundled local page.
     */
    protected String url;

    /**
     * Last address reported to onReceivedError; onPageFinished compares against it to decide when
     * errorCount may be reset.
     */
    protected
    String failingUrl;

    /**
     * Bound by ButterKnife and set to null in onDestroy, so late callbacks must check it before
     * use.
     */
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Shows LOADING from initView, CONTENT once a page starts or finishes, and ERROR when no
     * network is detected before loading.
     */
    @BindView(R.id.stateview)
    public MultiStateView multiStateView;
    @BindView(R.id.lav_top)
    LottieAnimationView lavTop;
    /**
     * Pending callback from the single-file openFileChooser path; onActivityResult answers it for
     * FILECHOOSER_RESULTCODE and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; at most one is kept, and a new request first
     * cancels the old one with null.
     */
    private ValueCallback<Uri[]> mUploadMessage5;

    /**
     * Request codes that let onActivityResult tell the chooser, newer chooser and scan results
     * apart; SELECTPEOPLE_RESULTCODE is answered through onFragmentResult instead.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    public static final int SCAN_RESULTCODE = 1076;
    public static final int SELECTPEOPLE_RESULTCODE = 1075;

    /**
     * When false, setBack installs no navigation button and onKeyDown consumes every key for a
     * non-main page; set by the "hideBack" and "showBack" commands.
     */
    private Boolean showLeft = true;

    /**
     * Passed to DetectionCardFragment when the page asks to pick a tested person.
     */
    public static final int TYPE_INCOME = 1;

    /**
     * Read from the arguments; when the navigation button is pressed with no web history left,
     * WorkApp.reset() runs and the activity finishes instead of a normal back.
     */
    private boolean backToReset;

    private Menu aMenu;

    private WebNavResp mWebNavResp;

    /**
     * Page callback for scan results; each "scanCard" or "scanCode" command overwrites it, so only
     * the latest request's callback receives a result.
     */
    String scancbn;


    /**
     * Only the address is stored, so the default layout with a toolbar is used and the app name
     * becomes the title.
     */
    public static BaseWebFragment1 newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * toolBar 1 selects the layout without a toolbar; isMain 1 turns on the double-press exit in
     * onKeyDown and stops the "close" command from finishing the activity.
     */
    public static BaseWebFragment1 newInstanceWithoutToolBar(String url, int isMain) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("toolBar", 1);
        bundle.putInt("isMain", isMain);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * backToReset changes what the navigation button does once web history is exhausted; see
     * setBack.
     */
    public static BaseWebFragment1 newInstance(String url, boolean backToReset) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("backToReset", backToReset);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The title replaces the app name that initView would otherwise use.
     */
    public static BaseWebFragment1 newInstance(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * sessionId is copied into a field by initView.
     */
    public static BaseWebFragment1 newInstance(String url, String title, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("sessionId", sessionId);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaseWebFragment1 newInstance(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", type);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaseWebFragment1 newInstance(String url, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("type", type);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView only checks that the "hidenavi" key exists, so any value hides the toolbar.
     */
    public static BaseWebFragment1 newInstance(String url, String title, int hideNavi) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("hidenavi", hideNavi);
        BaseWebFragment1 fragment = new BaseWebFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    /**
     * Back handlers use web history only while this returns false; an override returning true
     * sends back presses straight to the activity.
     */
    boolean backToLastFragment() {
        return false;
    }

    /**
     * After the page sends "touchBack", canTouchBack is false and this returns true, which
     * consumes the system back press; the "goBack" command and the navigation button set it true
     * again.
     */
    public boolean onBackPressedSupport() {
        if (canTouchBack) {
            return super.onBackPressedSupport();
        } else {
            return true;
        }
    }

    private boolean canTouchBack = true;

    @Override
    protected int getContentView() {
        // The arguments are always set by the factory methods; toolBar 0, which is also the
        // default when the key is absent, picks the layout with a toolbar.
        if (getArguments().getInt("toolBar", 0) == 0) {
            return R.layout.fragment_basewebview;
        } else {
            return R.layout.fragment_basewebview_notool;
        }
    }

    @Override
    protected int getMenuLayoutResId() {
        return R.layout.menu_web;
    }

    /**
     * Repeated fast taps on the same view id are ignored; the close item leaves the page through
     * backFragment.
     */
    @Override
    protected void menuClick(View v) {
        super.menuClick(v);
        if (ViewClickUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.item_close) {
            backFragment(webView);
        }
    }

    /**
     * Bundled error page, loaded on load errors or an empty address; onPageFinished skips it when
     * deciding to reset errorCount.
     */
    String errorHtml = "file:///android_asset/404.html";
    private boolean showToolBar;
    /**
     * Read once by onTfaTokenResp and cleared there, so a token event runs the page callback at
     * most once per value set.
     */
    private String tfaCbn;
    private String mcCbn;

    /**
     * errorCount rises by one for each reported load error and returns to 0 when a page other than
     * the error page and the failing address finishes.
     */
    int errorCount = 0;
    int maxErrorCount = 3;

    @Override
    protected void initView() {
        // The loading state is shown before the arguments are parsed, so the view stays in loading
        // until the first page starts or an error state is set.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        Bundle arguments = getArguments();
        isMain = arguments.getInt("isMain", 0);
        int toolBar = arguments.getInt("toolBar", 0);
        try {
            if (toolBar == 0) {
                showToolBar = true;
            } else {
                showToolBar = false;
            }
        } catch (Exception e) {
        }
        if (arguments != null && arguments.containsKey("url")) {
            url = arguments.getString("url");
            if (arguments.containsKey("backToReset")) {
                backToReset = arguments.getBoolean("backToReset");
            }
            if (!url.contains("token")) {
                if (url != null && url.contains("?")) {
                    url = url + "&token=" + getCookieToken();
                } else {
                    url = url + "?token=" + getCookieToken();
                }
            }

            sessionId = arguments.getString("sessionId");
            // After the token step the address normally contains "?", so the suffix variant that
            // starts with "&" is chosen.
            if (url != null && url.contains("?")) {
                url += LocalDataProvider.getInstance().getWebSuffixWithAnd();
            } else {
                url += LocalDataProvider.getInstance().getWebSuffix();
            }

            if (!url.contains("&t=") && !url.contains("?t=")) {
                url = url + "&t=" + System.currentTimeMillis();
            }
        }
        // Without a page address the bundled local page is loaded
        if (url == null) url = "file:///android_asset/game/index.html";
        String title;
        if (arguments != null && arguments.containsKey("title")) {
            title = arguments.getString("title");
        } else {
            title = MethodUtils.getString(R.string.app_name);
        }
        // The toolbar is hidden here, and initView hides it again further down whether or not
        // "hidenavi" was given.
        if (arguments != null && arguments.containsKey("hidenavi")) {
            if (mVgToolbar != null)
                mVgToolbar.setVisibility(View.GONE);
        }
        setTitle(title);
        // initWebSetting loads the url field, so the address must be complete before this call.
        initWebSetting();

        // The native toolbar starts hidden in every case; the page can show it with the
        // "openNavigation" command.
        if (mVgToolbar != null) {
            mVgToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the first visibility so the page is notified only when it becomes visible again.
     */
    private boolean isFirst = true;

    /**
     * From the second visibility on, the page's pageReVisiable() function is called; any error
     * from that call is ignored.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isFirst) {
            try {
                webView.evaluateJavascript("javascript:pageReVisiable();", value -> {
                    LogUtils.i("onReceiveValue value=" + value);
                });
            } catch (Exception e) {

            }
        }
        isFirst = false;
    }


    /**
     * Configures clients and settings, restores cookies, installs the bridge and loads the url
     * field. setNewUrl calls it again, which replaces the clients, clears and restores the cookies
     * again, and loads the url field again.
     */
    private void initWebSetting() {
        SPUtils.getInstance().getInt("hasClearWebCache", 0);

        // Passing true also removes the cached files on disk, so every call starts with an empty
        // cache.
        webView.clearCache(true);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title, false);
            }

            // These overloads pass defaults along to the three-argument form, which stores the
            // callback for onActivityResult.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback, acceptType, null);
            }

            // acceptType and capture are ignored; the chooser always accepts any type and returns
            // a single Uri.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            // WebView waits until each callback is answered, so an older pending one gets null
            // before the new one is stored. Returning false when no activity can handle the intent
            // tells WebView that no chooser was shown.
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // make sure there is no existing message
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                } catch (ActivityNotFoundException e) {
                    mUploadMessage5 = null;
                    return false;
                }
                return true;
            }
        };
        webView.setWebChromeClient(wvcc);
        WebSettings webSetting = webView.getSettings();
        // Fixing text zoom at 100 keeps page text from following the system font scale.
        webSetting.setTextZoom(100);
        // JavaScript must be enabled for the "helper" bridge and for every evaluateJavascript
        // callback in this class.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDatabaseEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setAllowFileAccess(true);
        // 设置是否允许WebView支持缩放，默认true
        if (canZoom()) {
            webSetting.setSupportZoom(true);
            // 设置WebView中的缩放控件是否启用，默认是False
            webSetting.setBuiltInZoomControls(true);
            // 设置是否自适应不同分辨率的网页，默认是false为不自适应，这里设置为true为自适应
            webSetting.setUseWideViewPort(true);
        }


        webSetting.setAllowFileAccess(true);
        // 设置是否走缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCacheEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP content; the constant only exists
        // from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        LogUtils.i("url-->" + url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("shouldOverrideUrlLoading -->" + url);

                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    alipay(url);
                    return true;
                } else if (url.startsWith("weixin:")) {
                    wxpay(url);
                    return true;
                } else if (url.startsWith("mqqwpa:")) {
                    startQQ(url);
                    return true;
                } else {
                    Uri parse = Uri.parse(url);
                    // The match uses substrings anywhere in the address, query string included.
                    if (url.contains("/identity/get-wx-pay-url") || url.contains("wx.tenpay.com")) {
                        // WeChat pay pages are loaded with an explicit Referer header
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://pay.merchant.example");
                        webView.loadUrl(WebUtil.singleton(mActivity).getUrl(url), extraHeaders);
                    } else {
                        webView.loadUrl(WebUtil.singleton(mActivity).getUrl(url));
                    }
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Any page start ends the loading state, including a start of the error page.
                if (null != multiStateView)
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }

            @Override
            public void onPageFinished(WebView view, String urlNew) {
                LogUtils.i("url:" + urlNew);
                if (urlNew.startsWith("https://openapi.alipay.com/gateway.do")
                        || urlNew.startsWith("https://openapi.alipaydev.com/gateway.do")
                        || urlNew.startsWith("https://mobileclientgw.alipay.com")
                        || urlNew.startsWith("https://mobileclientgw.alipay.com")
                        || urlNew.startsWith("https://mclient.alipay.com")) {
                    isApliPayPage = true;
                } else {
                    isApliPayPage = false;
                }
                // Example: a load of A fails, the error page finishes and the count stays 1; a
                // later page B finishes and the count returns to 0. While failingUrl is null no
                // error has occurred, so the count is already 0.
                if (!errorHtml.equals(urlNew) && failingUrl != null && !failingUrl.equals(urlNew)) {
                    errorCount = 0;
                }
                if (null != multiStateView)
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                // Each finished page clears the stored nav data and rebuilds the toolbar through
                // initToolbar, which reapplies setBack with the current showLeft.
                mWebNavResp = null;
                initToolbar(null);
                super.onPageFinished(view, urlNew);
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
                LogUtils.e("webview错误-->" + errorCode + "," + description + " url:" + failingUrl);
                if (errorCode == -10) {
                    return;
                }
                setTitle(R.string.error_html, false);
                view.stopLoading();
                view.clearView();
                view.loadUrl(errorHtml);
                errorCount++;
                BaseWebFragment1.this.failingUrl = failingUrl;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });

        // When the status helper returns 0, nothing is loaded: the error state is shown, and
        // neither the cookies nor the bridge are set up.
        if (MethodUtils.getCurNetworkStatus(WorkApp.workApp) == 0) {
            setTitle(R.string.error_html, false);
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        } else {
            // The url field is never null here because of initView's fallback, so this branch
            // catches an empty string.
            if (StringUtils.isEmpty(url)) {
                MethodUtils.showToast(mActivity, getStr(R.string.open_web_fail));
                webView.loadUrl(errorHtml);
                webSetting.setSupportZoom(false);
                webSetting.setBuiltInZoomControls(false);
                webSetting.setUseWideViewPort(false);

            } else {

                // Before API 21, CookieSyncManager must exist before CookieManager is used and is
                // used to sync.
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.createInstance(mActivity);
                }
                CookieManager cookieManager = CookieManager.getInstance();
                // Existing cookies are cleared so that the WebView starts with only the cookies
                // restored from preferences; flush writes the change to storage.
                if (Build.VERSION.SDK_INT >= 21) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true);//最低版本应该为21
                    cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean value) {
                            LogUtils.d("removeAllCookies value: " + value);
                        }
                    });
                    cookieManager.removeSessionCookies(null);
                    cookieManager.flush();
                } else {
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    CookieSyncManager.getInstance().sync();
                }
                cookieManager.setAcceptCookie(true);
                // Saved cookies are counted by "cookie_size" and stored under "cookie_key1" to
                // "cookie_keyN", starting at 1; with size 2 both entries are set, and empty
                // entries are skipped.
                SharedPreferences preference = mActivity.getSharedPreferences("cookie_share", 0);
                int size = preference.getInt("cookie_size", 0);
                for (int i = 1; i <= size; i++) {
                    String ck = preference.getString("cookie_key" + i, "");
                    if (!StringUtils.isEmpty(ck)) {
                        /**把cookie同步到WebView*/
                        cookieManager.setCookie(StringUtils.getDomain(".portal.example/spread/activity-v2/"), ck);
                    }
                }
                // The page reaches the bridge as window.helper.bridgeCmd(...). It is added before
                // loadUrl so the first page already sees it.
                webView.addJavascriptInterface(new JsOperation(), "helper");

                webView.loadUrl(WebUtil.singleton(mActivity).getUrl(url));
            }

        }

    }

    /**
     * The sticky event is removed first so it is not delivered again. The data is inserted
     * unquoted, so it must already be a JavaScript expression such as JSON. The callback name
     * comes from the "authsms" command.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAuthSmsWeb(AuthSmsWeb authImageWeb) {
        EventBus.getDefault().removeStickyEvent(authImageWeb);
        String cbn = authSmsCbn;
        String tokenResp = authImageWeb.getData();
        webView.evaluateJavascript("javascript:" + cbn + "(" + tokenResp + ");", value -> {
            LogUtils.i("authTfa value=" + value);
        });
    }

    //激励视频
    private void authAd(String cbn) {
        // Uses the "rv3" placement; the result is wrapped in single quotes with a second argument
        // '0', so a result "ok" runs cbn('ok','0');
        new AuthCenterHandle().showVideoControl(new UserServiceImpl(), mActivity, "rv3", true, null, new UICallBack() {
            @Override
            public void handleCallBack(Object object) {
                String result = "('" + object.toString() + "','0');";
                String url = "javascript:" + cbn + result;
                webView.evaluateJavascript(url, value -> {
                });
            }
        });
    }

    //激励视频
    private void newYearAd(String cbn) {
        // Same flow as authAd, but with the "rv4" placement.
        new AuthCenterHandle().showVideoControl(new UserServiceImpl(), mActivity, "rv4", true, null, new UICallBack() {
            @Override
            public void handleCallBack(Object object) {
                String result = "('" + object.toString() + "','0');";
                String url = "javascript:" + cbn + result;
                webView.evaluateJavascript(url, value -> {
                });
            }
        });
    }

    private void videoAdvice(String cbn) {
        PDialogUtil.startProgress(mActivity);
    }

    // 从保存的cookie中取出token
    private String getCookieToken() {
        SharedPreferences preference = mActivity.getSharedPreferences("cookie_share", 0);
        int size = preference.getInt("cookie_size", 0);
        String token = "";
        for (int i = 1; i <= size; i++) {
            String ck = preference.getString("cookie_key" + i, "");
            if (!StringUtils.isEmpty(ck) && ck.startsWith("btdwallet")) {
                token = ck.split("=", -1)[1];
            }
        }
        try {
            token = URLEncoder.encode(token, "UTF-8");
        } catch (Exception e) {
        }
        return token;
    }

    // 创建内部类，与js交互
    class JsOperation {

        private JsOperation() {
        }

        @JavascriptInterface
        public void bridgeCmd(String string) {
            LogUtils.i("bridgeCmd-->" + string);
            if (webView == null) {
                return;
            }
            mActivity.runOnUiThread(() -> {
                // A followed link to another site loads in this same view; only the app's own
                // pages may command the app.
                if (webView == null || !WebUtil.singleton(mActivity).isOwnPage(webView.getUrl())) return;
                // A failure in any command, such as malformed JSON or a missing "param", is caught
                // and printed, so that command does nothing.
                try {
                    final JSONObject cmdJson = new JSONObject(string);
                    final String cmd = cmdJson.optString("cmd");
                    // The toast text travels as a sticky event so the next screen can show it; the
                    // activity is finished only when this is not the main page.
                    if ("close".equals(cmd)) {

                        JSONObject json = cmdJson.optJSONObject("param");
                        if (json != null) {
                            String text = json.optString("text");
                            if (!TextUtils.isEmpty(text))
                                EventBus.getDefault().postSticky(new ToastEvent(text));
                        }
                        if (isMain != 1)
                            activityFinish();
                    } else if ("scanCard".equals(cmd)) {
                        JSONObject json = cmdJson.optJSONObject("param");
                        final String cbn = cmdJson.optString("cbn");
                        scancbn = cbn;
                        RxPermissions rxPermission = new RxPermissions(mActivity);
                        rxPermission
                                .requestEach(Manifest.permission.CAMERA)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        LogUtils.d(permission.name + " is granted.");
                                        MNScanConfig config = new MNScanConfig
                                                .Builder()
                                                .isShowVibrate(true) //是否震动
                                                .isShowBeep(true)  //是否响铃
                                                .isShowPhotoAlbum(true) //是否显示相册
                                                .isShowLightController(true) //是否显示闪光灯控制
                                                .setScanHintText("请扫码") //扫描框下面的提示文字
                                                .setScanHintTextColor("#0000ff") //扫描框下面的提示文字颜色
                                                .setScanHintTextSize(14)//扫描框下面的提示文字大小 sp单位
                                                .setScanColor("#0000ff") //扫描框颜色
                                                .setSupportZoom(true) //是否支持二维码区域截取，开启该功能后可能会导致扫描框大小比例和二维码大小比例不一致的情况，请根据实际情况选择
                                                .setBgColor("")
                                                .setGridScanLineColumn(30)
                                                .setGridScanLineHeight(300)
                                                .setFullScreenScan(true)
                                                .setScanFrameSizeScale(0.7f)
                                                .builder();
                                        MNScanManager.startScan(mActivity, config, new MNScanCallback() {
                                            @Override
                                            public void onActivityResult(int resultCode, Intent data) {

                                                switch (resultCode) {
                                                    case 0: { // 扫码成功
                                                        ArrayList<String> contents = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                                                        if (contents.size() > 0) {
                                                            String result = contents.get(0);
                                                            if (!result.startsWith("YWY") && !result.startsWith("ywy")) {
                                                                showToast("该条形码不正确");
                                                                return;
                                                            }
                                                            // The callback name is read when the result arrives,
                                                            // not from the command that started this scan.
                                                            String cbn = scancbn;
                                                            String backjson = "(" + JSONObject.quote(result) + ");";
                                                            String url = "javascript:" + cbn + backjson;
                                                            webView.evaluateJavascript(url, value -> {
                                                            });
                                                        }
                                                    }
                                                    break;
                                                    case 1: { // 扫码失败
                                                        String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                                        showToast(error);
                                                    }
                                                    break;
                                                    case 2: // 取消扫码
                                                        showToast("取消扫码");
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        showToast(R.string.camear_is_forbid);
                                        LogUtils.d(permission.name + " is denied.");
                                    }
                                });
                    } else if ("scanCode".equals(cmd)) {
                        JSONObject json = cmdJson.optJSONObject("param");
                        final String cbn = cmdJson.optString("cbn");
                        scancbn = cbn;
                        RxPermissions rxPermission = new RxPermissions(mActivity);
                        rxPermission
                                .requestEach(Manifest.permission.CAMERA)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        LogUtils.d(permission.name + " is granted.");
                                        MNScanConfig config = new MNScanConfig
                                                .Builder()
                                                .isShowVibrate(true) //是否震动
                                                .isShowBeep(true)  //是否响铃
                                                .isShowPhotoAlbum(true) //是否显示相册
                                                .isShowLightController(true) //是否显示闪光灯控制
                                                .setScanHintText("请扫码") //扫描框下面的提示文字
                                                .setScanHintTextColor("#0000ff") //扫描框下面的提示文字颜色
                                                .setScanHintTextSize(14)//扫描框下面的提示文字大小 sp单位
                                                .setScanColor("#0000ff") //扫描框颜色
                                                .setSupportZoom(true) //是否支持二维码区域截取，开启该功能后可能会导致扫描框大小比例和二维码大小比例不一致的情况，请根据实际情况选择
                                                .setBgColor("")
                                                .setGridScanLineColumn(30)
                                                .setGridScanLineHeight(300)
                                                .setFullScreenScan(true)
                                                .setScanFrameSizeScale(0.7f)
                                                .builder();
                                        MNScanManager.startScan(mActivity, config, new MNScanCallback() {
                                            @Override
                                            public void onActivityResult(int resultCode, Intent data) {
                                                switch (resultCode) {
                                                    case 0: { // 扫码成功
                                                        ArrayList<String> contents = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                                                        if (contents.size() > 0) {
                                                            String result = contents.get(0);
                                                            String cbn = scancbn;
                                                            String backjson = "(" + JSONObject.quote(result) + ");";
                                                            String url = "javascript:" + cbn + backjson;
                                                            webView.evaluateJavascript(url, value -> {
                                                            });
                                                        }
                                                    }
                                                    break;
                                                    case 1: { // 扫码失败
                                                        String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                                        showToast(error);
                                                    }
                                                    break;
                                                    case 2: // 取消扫码
                                                        showToast("取消扫码");
                                                        break;
                                                }
                                            }
                                        });
                                    } else {
                                        showToast(R.string.camear_is_forbid);
                                        LogUtils.d(permission.name + " is denied.");
                                    }
                                });
                    } else if ("updateTitle".equals(cmd)) {
                        JSONObject json = cmdJson.optJSONObject("param");
                        if (json != null) {
                            String title = json.optString("title");
                            if (!TextUtils.isEmpty(title))
                                setTitle(title);
                        }
                    } else if ("openlink".equals(cmd)) {
                        JSONObject json = cmdJson.optJSONObject("param");
                        if (json != null) {
                            String deviceInfo = "" + Environment.getExternalStorageDirectory();
                            String url = json.optString("url");
                            if (url != null && url.contains("?")) {
                                url = url + LocalDataProvider.getInstance().getWebSuffixWithAnd();
                            } else {
                                url = url + LocalDataProvider.getInstance().getWebSuffix();
                            }
                            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(url));
                        }
                    } else if ("hideBack".equals(cmd)) {
                        showLeft = false;
                        clearNavigationIcon();
                    } else if ("showBack".equals(cmd)) {
                        showLeft = true;
                        setBack();
                    } else if ("openNavigation".equals(cmd)) {
                        if (mVgToolbar != null)
                            mVgToolbar.setVisibility(View.VISIBLE);
                    } else if ("closeNavigation".equals(cmd)) {
                        // closeNav() is a hook that returns true by default; an override returning
                        // false keeps the native toolbar visible.
                        if (closeNav()) {
                            if (mVgToolbar != null)
                                mVgToolbar.setVisibility(View.GONE);
                        }
                    } else if ("goBack".equals(cmd)) {
                        // With no web history, canTouchBack is set true again before the activity
                        // back press, so onBackPressedSupport does not swallow it.
                        if (canBack()) {
                            goBack();
                        } else {
                            canTouchBack = true;
                            _mActivity.onBackPressed();
                        }
                    } else if ("shareWechat".equals(cmd)) {
                        // Any non-empty text is copied to the clipboard before the messaging app
                        // is launched.
                        JSONObject wxJj = cmdJson.optJSONObject("param");
                        final String text = wxJj.optString("text");
                        if (!StringUtils.isEmptyOrNull(text)) {
                            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                            cmb.setText(text);
                        }
                        goToWx();
                    } else if ("saveImg".equals(cmd)) {
                        // Each array entry is Base64-decoded into a bitmap and saved, and a toast
                        // appears for every image saved.
                        JSONObject wxJj = cmdJson.optJSONObject("param");
                        JSONArray keys = wxJj.optJSONArray("imgs");
                        for (int j = 0; j < keys.length(); j++) {
                            byte[] decodedString = Base64.decode(keys.optString(j), Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            if (saveImageToGallery(decodedByte) == 2) {
                                showToast(R.string.file_sava_to);
                            }
                        }
                    } else if ("openLinkWithBrowser".equals(cmd)) {
                        // Any address is opened with ACTION_VIEW; if no app can handle it, the
                        // exception is caught by the surrounding handler.
                        JSONObject json = cmdJson.optJSONObject("param");
                        final String url = json.optString("url");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);

                    } else if ("toUrlByToken".equals(cmd)) {
                        // The cookie string is appended to the address, and the new fragment is
                        // posted as a sticky event for a subscriber to open.
                        JSONObject json = cmdJson.optJSONObject("param");
                        final String url = json.optString("url");
                        EventBus.getDefault().postSticky(BaseWebFragment1.newInstance(url + MethodUtils.getCookie(mActivity), ""));
                    } else if ("videoAdvice".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        // For this command "cbn" sits at the top level of the command, but for
                        // "authVideo" and "newyearAD" it is read from inside "param".
                        final String cbn = cmdJson.optString("cbn");
                        if (param != null) {
                            videoAdvice(cbn);
                        }
                    } else if ("authVideo".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param != null ? param.optString("cbn") : "";
                        if (param != null) {
                            authAd(cbn);
                        }
                    } else if ("newyearAD".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param != null ? param.optString("cbn") : "";
                        if (param != null) {
                            newYearAd(cbn);
                        }
                    } else if ("touchBack".equals(cmd)) {
                        canTouchBack = false;
                    } else if ("openPledgeCouponRecord".equals(cmd)) {
                        showCardRecord = true;
                    } else if ("closePledgeCouponRecord".equals(cmd)) {
                        showCardRecord = false;
                    } else if ("getAppType".equals(cmd)) {
                        String cbn = cmdJson.optString("cbn");
                        StringBuilder url = new StringBuilder();
                        url.append("javascript:")
                                .append(cbn)
                                .append("(")
                                .append("0")
                                .append(");");
                        LogUtils.d("getAppType " + url.toString());
                        webView.evaluateJavascript(url.toString(), value -> {
                            LogUtils.i("getAppType value=" + value);
                        });
                    } else if ("authAd".equals(cmd)) {
                        // The whole "param" object is mapped onto ExtraData with Gson. The result
                        // is inserted unquoted, so it must already be valid JavaScript.
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        //fromJson()的第一个参数是JSON字符串,第二个参数是要转换的类对象
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        AuthCenterHandle centerHandle = new AuthCenterHandle();
                        centerHandle.showVideoControl(new UserServiceImpl(), mActivity, "rv1", true, extraData, new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                String url = "javascript:" + cbn + "(" + object.toString() + ");";
                                webView.evaluateJavascript(url, value -> {
                                    LogUtils.i("authAd value=" + value);
                                });
                            }
                        });
                    } else if ("authVerify".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        //fromJson()的第一个参数是JSON字符串,第二个参数是要转换的类对象
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        // The dialog is shown before its callback and data are set.
                        AuthImageDialog dialog = new AuthImageDialog();
                        dialog.show(getFragmentManager(), "");
                        dialog.setIsWeb(new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                String url = "javascript:" + cbn + "(" + object.toString() + ");";
                                webView.evaluateJavascript(url, value -> {
                                    LogUtils.i("authTfa value=" + value);
                                });
                            }
                        });
                        dialog.initData(extraData);
                    } else if ("authTfa".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        //fromJson()的第一个参数是JSON字符串,第二个参数是要转换的类对象
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        AuthTfaDialog authTfaDialog = AuthTfaDialog.newInstance();
                        authTfaDialog.show(getFragmentManager(), "");
                        authTfaDialog.initData(extraData, new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                String url = "javascript:" + cbn + "(" + object.toString() + ");";
                                webView.evaluateJavascript(url, value -> {
                                    LogUtils.i("authTfa value=" + value);
                                });
                            }
                        });
                    } else if ("authsms".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        // The callback name is kept until onAuthSmsWeb receives the sticky result.
                        // The account value is the logged-in user's email when a user id is
                        // present, and the captcha id otherwise.
                        authSmsCbn = param.optString("cbn");
                        Gson gson = new Gson();
                        //fromJson()的第一个参数是JSON字符串,第二个参数是要转换的类对象
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        String btdCount = "btdCount";
                        if (WorkApp.getUserMe() != null && WorkApp.getUserMe().getUserId() != null && WorkApp.getUserMe().getUserId().length() > 0)
                            btdCount = WorkApp.getUserMe().getEmail();
                        else
                            btdCount = extraData.getCaptchaId();

                        start(AutherCenterFragment.newInstance(extraData.getBizType(), 2, btdCount, extraData.getTitleStr(), extraData.getCaptchaCheckType(), extraData.getCaptchaId(), extraData.getToken(), 1));
                    } else if ("setStatusDrat".equals(cmd)) {
                        // 不做处理
                    } else if ("openPath".equals(cmd)) {
                        // The path is passed under "data" to a new BaseWebFragment, in a normal or
                        // a full-screen activity. With isCloseOr 1 this page finishes after
                        // starting it.
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String path = param.optString("path");
                        final int fullScreen = param.optInt("fullScreen", 0);
                        final int isCloseOr = param.optInt("isCloseOr", 0);
                        Bundle bd = new Bundle();
                        bd.putString("data", path);
                        if (fullScreen == 0)
                            WebFlowActivity.startActivity("BaseWebFragment", mActivity, bd);
                        else
                            ToFragmentFullScreenActivity.startActivity("BaseWebFragment", mActivity, bd);
                        if (isCloseOr == 1) {
                            finish();
                        }
                    } else if ("getboard".equals(cmd)) {
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = param.optString("cbn");
                        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                        String pasteData = clipboard.getText().toString();
                    } else if ("isLogin".equals(cmd)) {
                        final String cbn = cmdJson.optString("cbn");
                        boolean isLogin = WorkApp.getShare().getBoolean("isLogin", false);
                        StringBuilder url = new StringBuilder();
                        url.append("javascript:")
                                .append(cbn)
                                .append("(")
                                .append(isLogin ? 1 : 0)
                                .append(");");
                        webView.evaluateJavascript(url.toString(), value -> {
                            LogUtils.i("authTfa value=" + value);
                        });
                    } else if ("getTestingPeople".equals(cmd)) {
                        // The answer is sent later by onFragmentResult, once the picker returns
                        // with SELECTPEOPLE_RESULTCODE.
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String cbn = cmdJson.optString("cbn");
                        detectionCardcbn = cbn;
                        startForResult(DetectionCardFragment.newInstance(TYPE_INCOME), SELECTPEOPLE_RESULTCODE);
                    } else if ("toIntegral".equals(cmd)) {
                        ToFragmentActivity.startActivity("IntegalFragment", mActivity);
                    } else if ("toDetail".equals(cmd)) {
                        // The page's "id" is passed under the "data" key, next to "from" and
                        // "type".
                        JSONObject param = cmdJson.optJSONObject("param");
                        final String from = param.optString("from");
                        final String type = param.optString("type");
                        final String cooperateId = param.optString("id");
                        Bundle bd = new Bundle();
                        bd.putSerializable("from", from);
                        bd.putSerializable("type", type);
                        bd.putSerializable("data", cooperateId);
                        StudyActivity.startActivity("StudyDetailFragment", mActivity, bd);
                    } else if ("stausbarHeight".equals(cmd)) {
                        // The status bar height is passed as a float, so a height of 72 runs
                        // cbn(72.0).
                        final String cbn = cmdJson.optString("cbn");
                        float height = StatusBarUtil.getStatusBarHeight(mActivity);
                        webView.evaluateJavascript("javascript:" + cbn + "(" + height + ");", value -> {
                            LogUtils.i("authTfa value=" + value);
                        });
                    } else if ("toInvite".equals(cmd)) {
                        ToFragmentActivity.startActivity("InviteFriendFragment", mActivity);
                    } else if ("toShop".equals(cmd)) {
                        // This activity finishes, and then a sticky event asks the home screen for
                        // tab 3. The events are sticky so a subscriber that registers later still
                        // gets them; toGame and toStudy use 1 and 2.
                        activityFinish();
                        EventBus.getDefault().postSticky(new HomeToTabEvent(3));

                    } else if ("toGame".equals(cmd)) {
                        activityFinish();
                        EventBus.getDefault().postSticky(new HomeToTabEvent(1));

                    } else if ("toStudy".equals(cmd)) {
                        activityFinish();
                        EventBus.getDefault().postSticky(new HomeToTabEvent(2));

                    } else if ("myProfit".equals(cmd)) {
                        ToFragmentActivity.startActivity("InComeFragment", mActivity);
                    } else if ("toPromotion".equals(cmd)) {
                        ToFragmentActivity.startActivity("PromotionFragment", mActivity);
                    } else if ("toWxshare".equals(cmd)) {
                        // The image is optional Base64; an empty value shares with a null bitmap.
                        JSONObject param = cmdJson.optJSONObject("param");
                        String title = param.optString("title");
                        String descyrtion = param.optString("content");
                        String url = param.optString("url");
                        String bitmapStr = param.optString("image");
                        Bitmap bitmap = null;
                        if (bitmapStr != null && bitmapStr.length() > 0) {
                            byte[] decodedString = Base64.decode(bitmapStr, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        }

                        MethodUtils.shareWxWeb(mActivity, title, descyrtion, url, 0, bitmap);
                    } else if ("toChat".equals(cmd)) {
                        ChatHelper.getInstance().toVP53Chat(mActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private UserServiceImpl mUserService = new UserServiceImpl();

    /**
     * Steps back in web history when possible; otherwise, or when the activity is finishing or the
     * view is gone, the activity finishes.
     */
    public void goBack() {
        if (getActivity() != null && !getActivity().isFinishing() && null != webView) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        finish();
    }

    /**
     * Returns true only when the activity is alive, the view exists and it has web history.
     */
    public boolean canBack() {
        if (getActivity() != null && !getActivity().isFinishing() && null != webView) {
            if (webView.canGoBack()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses can override this hook to change how the page closes itself.
     */
    protected void finish() {
        activityFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled chooser or a missing intent gives null. The callback is cleared after it is
        // answered so the next chooser request can be served.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5)
                return;
            // parseResult gives null when the chooser was cancelled, which still completes the
            // pending callback.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        } else if (requestCode == SCAN_RESULTCODE) {
            // Only a successful result is sent; the scanned text is quoted the same way as in the
            // bridge scan commands.
            if (resultCode == Activity.RESULT_OK) {
                String scanCode = intent.getStringExtra("scanCode");
                String cbn = scancbn;
                String backjson = "(" + JSONObject.quote(scanCode) + ");";
                String url = "javascript:" + cbn + backjson;
                webView.evaluateJavascript(url, value -> {
                });
            }
        }
    }

    //是否允许WebView支持缩放
    protected boolean canZoom() {
        return false;
    }

    private String detectionCardcbn;

    /**
     * The chosen person becomes an object literal, for example
     * cbn({"name":"A","age":30,"idNo":"...","id":5});. Any failure inside the block, including a
     * missing "data" entry, is ignored, so the callback is not called.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == SELECTPEOPLE_RESULTCODE && resultCode == Activity.RESULT_OK) {
            DetectionCardModel listFragBean = (DetectionCardModel) data.getSerializable("data");
            try {
                JSONObject object = new JSONObject();
                object.put("name", listFragBean.getName());
                object.put("age", listFragBean.getAge());
                object.put("idNo", listFragBean.getHidIdNo());
                object.put("id", listFragBean.getId());

                String cbn = detectionCardcbn;
                String backjson = "(" + object + ");";
                String url = "javascript:" + cbn + backjson;
                webView.evaluateJavascript(url, value -> {
                });
            } catch (Exception e) {

            }
        }
    }

    // 设置返回键的点击事件
    @Override
    protected void setBack() {
        // An early return leaves any existing icon in place; the "hideBack" command is what clears
        // it.
        if (!showLeft)
            return;
        setNavigationIcon(R.drawable.arrow_black);

        // On a payment gateway page the button leaves this page and opens the order list in a new
        // WebFlowActivity. Otherwise it steps back in web history, or resets the app and finishes
        // when backToReset is set, or otherwise passes the back press to the activity.
        setNavigationOnClickListener(v -> {
            if (KeyboardUtils.isOpen(mActivity))
                KeyboardUtils.hideKeyboard(mActivity, v);
            if (isApliPayPage) {
                backFragment(webView);
                Bundle bd = new Bundle();
                bd.putString("data", "/wellbing/index.html#/store/my-order");
                WebFlowActivity.startActivity("BaseWebFragment", mActivity, bd);
            } else {
                if (canBack() && !backToLastFragment()) {
                    goBack();
                } else {
                    if (backToReset) {
                        WorkApp.reset();
                        finish();
                    } else {
                        canTouchBack = true;
                        _mActivity.onBackPressed();
                    }
                }
            }
        });
        if (mToolbar != null) {
            LogUtils.i(TAG + "初始化左上角按钮,具备返回键功能");
        }
    }
    //默认关闭H5的导航栏
    public boolean closeNav() {
        return true;
    }

    @Override
    protected void initToolbar(View mainView) {
        // onPageFinished calls this with null after each page, so the back button is reapplied for
        // every page.
        super.initToolbar(mainView);
        setBack();
    }

    @Override
    public void onDestroy() {
        // The clients are detached and JavaScript is turned off before destroy, and the field is
        // then set to null so the bridge and event handlers see that the view is gone.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    // 控制是否为主页的变量
    private int isMain = 0;

    private boolean isApliPayPage = false;
    /**
     * Starts empty; an SMS result that arrives before any "authsms" command runs the data with no
     * function name in front.
     */
    private String authSmsCbn = "";

    private String sessionId;

    private boolean optionMenuOn = true;

    private boolean showWebNav = false;

    private boolean showCardRecord = false;


    private long mExitTime;

    // 监听back事件，返回键回退上一个html
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isMain == 1) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    MethodUtils.showToast(mActivity, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    System.exit(0);
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        if (!showLeft)
            return true;

        if (mToolbar != null) {
            if (KeyboardUtils.isOpen(mActivity))
                KeyboardUtils.hideKeyboard(mActivity, mToolbar);
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && canBack() && !backToLastFragment()) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebEvent(WebEvent event) {
        // The sticky event is removed so it is handled once; an empty address is ignored.
        EventBus.getDefault().removeStickyEvent(event);
        if (!TextUtils.isEmpty(event.getUrl())) {
            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(event.getUrl()));
        }
    }

    // 支付宝H5支付
    private void alipay(String url) {
        // If no app can open the scheme, a dialog offers the download page.
        Activity context = mActivity;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_hint), MethodUtils.getString(R.string.string_nofind_alipy), new DialogListener() {

                @Override
                public void confirm() {
                    Uri uri = Uri.parse("https://d.alipay.com");
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }

                @Override
                public void cancel() {

                }
            }, false, MethodUtils.getString(R.string.in_time_install)).show();
        }
    }

    private void startQQ(String qqUrl) {
        // If no app can open the address, the error is only printed.
        Uri uri = Uri.parse(qqUrl);
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 微信H5支付
    private void wxpay(String url) {
        Activity context = mActivity;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_hint), MethodUtils.getString(R.string.string_nofind_wx), new DialogListener() {
                @Override
                public void confirm() {
                    Uri uri = Uri.parse("https://www.wechat.com");
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }

                @Override
                public void cancel() {

                }
            }, false, MethodUtils.getString(R.string.in_time_install)).show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTfaTokenResp(TfaTokenResp tokenResp) {
        // The event is always consumed, but the page is called only when a callback name is
        // waiting; the name is then cleared.
        EventBus.getDefault().removeStickyEvent(tokenResp);
        if (!StringUtils.isEmptyOrNull(tfaCbn)) {
            String cbn = tfaCbn;
            String backjson = "(" + tokenResp.getToken() + ");";
            String url = "javascript:" + cbn + backjson;
            webView.evaluateJavascript(url, value -> {
            });
            tfaCbn = null;
        }
    }

    /**
     * Returns 2 on success and -1 on failure. The image is written as JPEG at quality 100 into
     * "btdpic" on external storage, and the media scanner is told about the new file.
     */
    public int saveImageToGallery(Bitmap bmp) {
        FileOutputStream fos = null;
        try {
            String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File path = new File(sdCardDir, "btdpic");
            if (!path.exists()) {
                path.mkdirs();
            }
            long currentSystemTime = System.currentTimeMillis();
            String fileName = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date(currentSystemTime)) + ".jpg";
            File file = new File(path, fileName);
            // Files are named from the current second; on a clash NAME.jpg becomes NAME_1.jpg,
            // then NAME_2.jpg, until a free name is found.
            for (int n = 1; file.exists(); n++) {
                file = new File(path, fileName.replace(".jpg", "_" + n + ".jpg"));
            }
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * The app's launch component is reused inside a MAIN/LAUNCHER intent with NEW_TASK, so the app
     * opens at its home screen.
     */
    private void goToWx() {
        if (!MethodUtils.isWeixinAvilible(mActivity)) {
            showToast(R.string.string_nofind_wx);
        } else {
            Intent intent = null;
            PackageManager packageManager = mActivity.getPackageManager();
            intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            Intent it = new Intent(Intent.ACTION_MAIN);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(intent.getComponent());
            startActivity(it);
        }

    }

    /**
     * initWebSetting first loads the url field when a network is present, and the later loadUrl
     * replaces that page with the new address.
     */
    public void setNewUrl(String reurl) {
        if (webView != null) {
            initWebSetting();
            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(reurl));
        }
    }
}
