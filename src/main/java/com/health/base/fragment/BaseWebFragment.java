/*
 * Hosts a web page inside a fragment and connects it to native screens. The factory methods pack
 * the URL and display options into arguments. initView reads them and builds the final URL with a
 * token, a shared suffix and a timestamp. initWebSetting configures the view, rebuilds cookies
 * from the "cookie_share" preferences, registers the "helper" JavaScript object and loads the
 * page. Pages call JsOperation.bridgeCmd with a JSON command, and native results go back by
 * evaluating a page function whose name is kept in fields such as scancbn, detectionCardcbn and
 * authSmsCbn until an activity result, fragment result or sticky EventBus event arrives. Back
 * handling is shared by the toolbar button, the key handler and page commands, all gated by
 * showLeft, canTouchBack and isMain.
 */
package com.health.base.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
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

/**
 * 整个APP内的WebView都尽量复用该Webview
 */
public class BaseWebFragment extends BaseSupportFragment {
    /**
     * Pending callback for the three-argument openFileChooser path; onActivityResult answers and
     * clears it for FILECHOOSER_RESULTCODE, and a new request before that result overwrites it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for onShowFileChooser; a new chooser request first answers the old one with
     * null and then replaces it, and onActivityResult answers and clears it.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Request codes route results in onActivityResult and onFragmentResult, so each must stay
     * distinct from the others or one result would be taken for another.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    public final static int SELECTPEOPLE_RESULTCODE = 1075;
    public final static int SCAN_RESULTCODE = 1076;
    public final static int TYPE_INCOME = 1;
    /**
     * Holds the URL after initView has added the token, suffix and timestamp; initWebSetting loads
     * this field, so it must be final before that call.
     */
    protected String url;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.stateview)
    public MultiStateView multiStateView;
    @BindView(R.id.lav_top)
    LottieAnimationView lavTop;
    private Menu aMenu;
    private long mExitTime;
    /**
     * Set to false by the "hideBack" command. While false, setBack installs no handler and
     * onKeyDown on a non-main page reports every key as handled.
     */
    private Boolean showLeft = true;
    /**
     * Cleared by the "touchBack" command, and while false onBackPressedSupport consumes the system
     * back press. The toolbar handler and the "goBack" command set it back to true before
     * forwarding a back press, otherwise that press would be swallowed too.
     */
    private boolean canTouchBack = true;
    /**
     * Bundled error page shown after a load error or an empty URL; onPageFinished compares against
     * it so that showing this page never counts as a successful load.
     */
    String errorHtml = "file:///android_asset/404.html";

    /**
     * The value 1 makes the back key need two presses to exit the process and stops the "close"
     * command from finishing the activity.
     */
    private int isMain = 0;//默认不是主页面
    /**
     * Lets onSupportVisible skip the page notification the first time the fragment becomes
     * visible.
     */
    private boolean isFirst = true;

    /**
     * Recomputed in onPageFinished from the finished URL, so it reflects only the last page; while
     * true the toolbar back button leaves for the order list instead of stepping back in history.
     */
    private boolean isApliPayPage = false;//是否是支付宝支付页面
    private boolean showToolBar;
    /**
     * Set to null after every finished page, before the toolbar is rebuilt.
     */
    private WebNavResp mWebNavResp;
    private String mcCbn;
    private String tfaCbn;
    private boolean optionMenuOn = true;
    private boolean showWebNav = false;

    /**
     * Each factory stores only the keys it needs, and initView and getContentView read them with
     * defaults. A missing key therefore means a toolbar is shown, the page is not main, back does
     * not reset the app, and the title is the app name.
     */
    public static BaseWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets "toolBar" to 1, which picks the layout without a toolbar, and stores isMain for the
     * back-key and "close" handling.
     */
    public static BaseWebFragment newInstanceWithoutToolBar(String url, int isMain) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("toolBar", 1);
        args.putInt("isMain", isMain);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 返回按键时，返回出口
     *
     * @param url
     * @param backToReset
     * @return
     */
    public static BaseWebFragment newInstance(String url, boolean backToReset) {
        // With backToReset true, leaving the last history entry through the toolbar button calls
        // WorkApp.reset and finishes, instead of a normal back press.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("backToReset", backToReset);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static BaseWebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The sessionId is copied into a field during initView; it is not added to the URL.
     */
    public static BaseWebFragment newInstance(String url, String title, String sessionId) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("sessionId", sessionId);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static BaseWebFragment newInstance(String url, int type) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", type);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaseWebFragment newInstance(String url, int type, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("type", type);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView checks only whether "hidenavi" is present, so any value passed here hides the
     * toolbar group, including 0.
     */
    public static BaseWebFragment newInstance(String url, String title, int hideNavi) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("hidenavi", hideNavi);
        BaseWebFragment fragment = new BaseWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否返回上一个fragment，为true时不在网页内后退
     *
     * @return
     */
    boolean backToLastFragment() {
        // Hook that defaults to false. Returning true makes the toolbar button and the back key
        // skip web history and leave the fragment directly.
        return false;
    }

    private boolean backToReset;
    private String sessionId;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true reports the press as handled, so the page stays open while "touchBack" is
        // in effect.
        if (canTouchBack) {
            return super.onBackPressedSupport();
        }
        return true;
    }

    @Override
    protected int getContentView() {
        // Every factory except newInstanceWithoutToolBar leaves "toolBar" unset, so the default 0
        // selects the layout that has a toolbar.
        int showTool = getArguments().getInt("toolBar", 0);
        if (showTool == 0) {
            return R.layout.fragment_basewebview;
        } else {
            return R.layout.fragment_basewebview_notool;
        }
    }

    @Override
    protected int getMenuLayoutResId() {
        return R.layout.menu_web;
    }


    @Override
    protected void menuClick(View view) {
        super.menuClick(view);
        // Ignores repeated taps on the same item in quick succession, so the close action runs
        // only once.
        if (ViewClickUtil.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.item_close) {
            backFragment(webView);
        }
    }

    @Override
    protected void initView() {
        // The loading state stays until onPageStarted switches the view to content.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        final Bundle arg = getArguments();

        //有些web界面，不需要TOOLBAR
        isMain = arg.getInt("isMain", 0);//默认不是主页面
        int nav = arg.getInt("toolBar", 0);
        try {
            if (nav == 0) {
                showToolBar = true;
            } else {
                showToolBar = false;
            }
        } catch (Exception ex) {

        }


        if (arg != null && arg.containsKey("url")) {
            url = arg.getString("url");
            if (arg.containsKey("backToReset")) {
                backToReset = arg.getBoolean("backToReset");
            }

            // A token from getCookieToken is added unless the URL already contains "token"
            // anywhere. For example, "page.html" becomes "page.html?token=abc", while
            // "page.html?a=1" becomes "page.html?a=1&token=abc".
            if (!url.contains("token")) {
                if (url != null && url.contains("?")) {
                    url = url + "&token=" + getCookieToken();
                } else {
                    url = url + "?token=" + getCookieToken();
                }
            }

            sessionId = arg.getString("sessionId");

            // The suffix form depends on whether a query string is present. Once the token step
            // has run, the URL always contains '?', so the '&' form is used.
            if (url != null && url.contains("?")) {
                url = url + LocalDataProvider.getInstance().getWebSuffixWithAnd();
            } else {
                url = url + LocalDataProvider.getInstance().getWebSuffix();
            }


            //单页应用的环境
            if (!url.contains("&t=") && !url.contains("?t=")) {
                // Adds the current milliseconds so that each open gets a distinct URL; it is
                // skipped when a t parameter already exists. For example, "page.html?token=abc"
                // plus the suffix gets "&t=" and the time.
                url = url + "&t=" + System.currentTimeMillis();
            }
        }
        String title = "";
        if (arg != null && arg.containsKey("title")) {
            title = arg.getString("title");
        } else {
            // Without a title argument, the app name is shown until the page reports its own title
            // through onReceivedTitle.
            title = MethodUtils.getString(R.string.app_name);
        }

        // Hides the toolbar group whenever the key is present; a later "openNavigation" command
        // from the page can show it again.
        if (arg != null && arg.containsKey("hidenavi")) {
            if (mVgToolbar != null) {
                mVgToolbar.setVisibility(View.GONE);
            }
        }
        setTitle(title);

        // Must run after url has been built, because this call loads that field.
        initWebSetting();

    }

    /**
     * Hook read by the "closeNavigation" command; an override that returns false keeps the toolbar
     * visible.
     */
    public boolean closeNav() {
        return true;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // After the first visibility, each return calls the page's global pageReVisiable function
        // so the page can refresh. Exceptions, for example from a destroyed view, are ignored.
        if (!isFirst) {
            try {
                webView.evaluateJavascript("javascript:pageReVisiable();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        LogUtils.i("onReceiveValue value=" + value);
                    }
                });
            } catch (Exception ex) {

            }
        }
        isFirst = false;

    }

    /**
     * 默认不支持缩放 false
     *
     * @return
     */
    protected boolean canZoom() {
        // Hook; returning true makes initWebSetting turn on zoom, the built-in zoom controls and a
        // wide viewport.
        return false;
    }

    /**
     * Configures the view and starts the first load. setNewUrl runs it again, so every step must
     * tolerate repeating: the clients and the "helper" object are replaced, the cache is cleared,
     * and cookies are rebuilt each time.
     */
    private void initWebSetting() {

        SPUtils.getInstance().getInt("hasClearWebCache", 0);

        // Passing true also deletes cached disk files, so each setup starts without cached pages.
        webView.clearCache(true);

        WebChromeClient mWebChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the toolbar title.
                setTitle(title, false);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The callback is kept for onActivityResult; a second request before the result
                // arrives replaces it without answering it.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            //For Android 5.0
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // WebView expects each chooser callback to be answered, so a pending one is
                // answered with null (no file) before the new one takes its place.
                if (mUploadMessage5 != null) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                }
                mUploadMessage5 = filePathCallback;

                // createIntent builds the picker intent from the page's accept settings. If no app
                // can handle it, the callback is cleared and false is returned, which tells
                // WebView this client will not answer the request.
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
        webView.setWebChromeClient(mWebChromeClient);


        WebSettings webSettings = webView.getSettings();

        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportMultipleWindows(false);

//自适应网页大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);


        if (canZoom()) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
        }
        webSettings.setAllowFileAccess(true);
        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //缓存
        webSettings.setAppCacheEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting exists
        // only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(webSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        LogUtils.i("url-->" + url);

        //WebViewClient主要帮助WebView处理一些页面控制和请求通知
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                LogUtils.e("shouldOverrideUrlLoading -->" + url);

                // Links with these prefixes are handed to external apps and never loaded in the
                // view; returning true stops WebView from trying to load them.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    alipay(url);
                    return true;
                }
                else if (url.startsWith("weixin:")) {
                    wxpay(url);
                    return true;
                }
                //QQ聊天
                else if (url.startsWith("mqqwpa:")) {
                    startQQ(url);
                    return true;
                } else if (url.startsWith("file:///") && !(url.contains("com.health.manage"))) {
                    //需要进行转码
                    String realUrl = url.substring(8);
                    url = WebUtil.singleton(mActivity).getUrl(realUrl);
                }


                Uri uri = Uri.parse(url);


                // Payment-redirect URLs are loaded with an explicit Referer header, and all others
                // without extra headers. In both cases this view loads the link itself and returns
                // true, so WebView never loads it on its own.
                if (url.contains("/identity/get-wx-pay-url") || url.contains("wx.tenpay.com")) {
                    Map<String, String> map = new HashMap();
                    map.put("Referer", "https://pay.example");
                    view.loadUrl(WebUtil.singleton(mActivity).getUrl(url), map);

                } else {
                    view.loadUrl(WebUtil.singleton(mActivity).getUrl(url));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (multiStateView != null) {
                    // Switches from loading to content as soon as a load begins, so the page can
                    // draw while it is still loading.
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.i("url:" + url);
                // Any finished URL that starts with one of these gateway prefixes marks a payment
                // page; every other finished page clears the flag.
                if (url.startsWith("https://openapi.alipay.com/gateway.do")
                        || url.startsWith("https://openapi.alipaydev.com/gateway.do")
                        || url.startsWith("https://mobileclientgw.alipay.com")
                        || url.startsWith("https://mobileclientgw.alipay.com")
                        || (url.startsWith("https://mclient.alipay.com"))) {
                    isApliPayPage = true;
                } else {
                    isApliPayPage = false;
                }

                if (!errorHtml.equals(url)) {
                    // errorCount is reset only when a real page finishes whose URL differs from
                    // the last failing one. For example, a failure on page A followed by A loading
                    // keeps the count, while finishing page B resets it; nothing resets while
                    // failingUrl is still null.
                    if (failingUrl != null && !failingUrl.equals(url)) {
                        //成功的情况，重置错误次数
                        errorCount = 0;
                    }
                }
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

                }
                // After clearing the navigation data, the toolbar is rebuilt; initToolbar calls
                // setBack, which restores the back arrow unless a page has hidden it.
                mWebNavResp = null;
                initToolbar(null);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                //-10(不支持的协议)的错误，不走错误页面展示
                LogUtils.e("webview错误-->" + errorCode + "," + description + " url:" + failingUrl);
                // Every other code replaces the content with the bundled error page, counts the
                // error, and stores the failing address for onPageFinished to compare against.
                if (errorCode != -10) {
                    setTitle(R.string.error_html, false);
                    view.stopLoading();
                    view.clearView();
                    // 这里是自定义的一个错误页面
                    view.loadUrl(errorHtml);
                    errorCount++;
                    // String failingUrl：错误的地址
                    BaseWebFragment.this.failingUrl = failingUrl;
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时终止连接
            }
        });

        // When the network status is reported as 0, the error state is shown and nothing is
        // loaded; the "helper" bridge is not registered on this path either.
        if (MethodUtils.getCurNetworkStatus(WorkApp.workApp) == 0) {
            setTitle(R.string.error_html, false);
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        } else {
            // An empty URL shows a toast, loads the bundled error page, and turns zoom back off
            // even if canZoom enabled it above.
            if (StringUtils.isEmpty(url)) {
                MethodUtils.showToast(mActivity, getStr(R.string.open_web_fail));
                webView.loadUrl(errorHtml);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setUseWideViewPort(false);

            } else {
                // Below API 21, CookieSyncManager must be created before cookies are changed;
                // newer versions persist cookies through CookieManager.flush instead.
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.createInstance(mActivity);
                }

                CookieManager cookieManager = CookieManager.getInstance();
                // All existing cookies, both persistent and session, are removed, so only the
                // saved cookie_share entries set below exist when the page loads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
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

                // Replays the saved cookies from keys cookie_key1 through cookie_key<cookie_size>,
                // which are 1-based and inclusive. For example, cookie_size 2 reads cookie_key1
                // and cookie_key2; empty entries are skipped, and each kept entry is set for the
                // domain returned by StringUtils.getDomain.
                SharedPreferences mPreferences = mActivity.getSharedPreferences("cookie_share", 0);
                final int cookie_size = mPreferences.getInt("cookie_size", 0);
                for (int i = 1; i <= cookie_size; i++) {

                    String cookie_item = mPreferences.getString("cookie_key" + i, "");
                    if (!StringUtils.isEmpty(cookie_item)) {
                        cookieManager.setCookie(StringUtils.getDomain(".app.example/spread/activity-v2/"), cookie_item);

                    }
                }
                // The object must be added before loadUrl so that the page being loaded can see
                // it; pages reach the app through helper.bridgeCmd(json).
                webView.addJavascriptInterface(new JsOperation(), "helper");
                webView.loadUrl(WebUtil.singleton(mActivity).getUrl(url));
            }

        }
    }

    /**
     * Answers the page after an "authsms" command. Sticky delivery lets an event posted while this
     * fragment was not subscribed still arrive, and removing it at once keeps it from replaying.
     * The data string is inserted as is as the argument, so it must already be a valid JavaScript
     * expression such as a JSON object.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAuthSmsWeb(AuthSmsWeb event) {
        EventBus.getDefault().removeStickyEvent(event);
        String json = event.getData();
        webView.evaluateJavascript("javascript:" + authSmsCbn + "(" + json + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                LogUtils.i("authTfa value=" + value);
            }
        });
    }


    /**
     * Callback name saved by the "authsms" command and read when an AuthSmsWeb event arrives; a
     * later "authsms" command replaces it.
     */
    private String authSmsCbn = "";

    /**
     * @param cbn
     */
    private void authAd(String cbn) {
        // Runs the video flow with placement "rv3". Its result's toString text is wrapped in
        // single quotes and passed as the first argument, with '0' as the second, to the page
        // function named cbn.
        new AuthCenterHandle().showVideoControl(new UserServiceImpl(), mActivity, "rv3", true, null, new UICallBack() {
            @Override
            public void handleCallBack(Object object) {
                webView.evaluateJavascript("javascript:" + cbn + "('" + object.toString() + "','0');", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });


    }

    private void newYearAd(String cbn) {
        // Same flow as authAd, but with placement "rv4".
        new AuthCenterHandle().showVideoControl(new UserServiceImpl(), mActivity, "rv4", true, null, new UICallBack() {
            @Override
            public void handleCallBack(Object object) {
                webView.evaluateJavascript("javascript:" + cbn + "('" + object.toString() + "','0');", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });


    }


    private void videoAdvice(String cbn) {
        PDialogUtil.startProgress(mActivity);
    }

    /**
     * Scans the same cookie_key1..cookie_key<cookie_size> entries that initWebSetting replays, and
     * takes the value of the last one starting with "btdwallet". split("=", -1)[1] keeps the text
     * between the first and second '=', so "btdwallet=abc" gives "abc". The value is then
     * URL-encoded, so "a b" becomes "a+b"; when no entry matches, the result is empty.
     */
    private String getCookieToken() {
        SharedPreferences mPreferences = mActivity.getSharedPreferences("cookie_share", 0);
        final int cookie_size = mPreferences.getInt("cookie_size", 0);
        String token = "";
        for (int i = 1; i <= cookie_size; i++) {

            String cookie_item = mPreferences.getString("cookie_key" + i, "");
            if (!StringUtils.isEmpty(cookie_item)) {
                if (cookie_item.startsWith("btdwallet"))
                    token = cookie_item.split("=", -1)[1];
            }
        }

        try {
            // If encoding throws, the raw token is kept.
            token = URLEncoder.encode(token, "UTF-8");
        } catch (Exception ex) {

        }
        return token;
    }


    @Override
    protected void setBack() {
        // Returns before installing any handler while a page has hidden the back arrow, so
        // onPageFinished rebuilding the toolbar does not bring the arrow back.
        if (!showLeft) {
            return;
        }
        setNavigationIcon(R.drawable.arrow_black);
        // The toolbar back logic runs in this order: close the keyboard, leave a payment page for
        // the order list, step back in web history, reset the app if requested, and otherwise pass
        // the press to the activity.
        setNavigationOnClickListener(v -> {
            if (KeyboardUtils.isOpen(mActivity)) {
                KeyboardUtils.hideKeyboard(mActivity, v);
            }
            //商城系统的返回处理
            if (isApliPayPage) {
                // On a payment page the fragment is popped and the order list opens in a new flow,
                // so the user does not step back into the payment gateway.
                backFragment(webView);
                //跳转到订单
                Bundle args = new Bundle();
                args.putString("data", "/wellbing/index.html#/store/my-order");
                WebFlowActivity.startActivity("BaseWebFragment", mActivity, args);
                return;
            }

            // When backToLastFragment is true, web history is skipped and the code goes straight
            // to leaving.
            if (canBack() && !backToLastFragment()) {
                goBack();
            } else {
                if (backToReset) {
                    WorkApp.reset();
                    finish();
                } else {

                    // canTouchBack is restored first, because onBackPressedSupport would otherwise
                    // consume this press while "touchBack" is active.
                    canTouchBack = true;
                    _mActivity.onBackPressed();

                }

            }
        });
        if (mToolbar != null) {
            LogUtils.i(TAG + "初始化左上角按钮,具备返回键功能");
        }
    }

    public void goBack() {
        // Steps back only while the host activity is alive and the view has history; otherwise it
        // closes the page through finish rather than doing nothing.
        if (getActivity() != null && !getActivity().isFinishing() && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public boolean canBack() {
        // Uses the same conditions as goBack, so when canBack is true, goBack steps back in
        // history instead of finishing.
        if (getActivity() != null && !getActivity().isFinishing() && webView != null && webView.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Single place that closes this page for goBack, the toolbar reset path and "openPath"; the
     * "close" and tab-switch commands call activityFinish directly.
     */
    protected void finish() {
        activityFinish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing intent answers the page with null, so the file input is
        // released.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5)
                return;
            // parseResult turns the result code and intent into the Uri array the page expects, or
            // null when the pick was cancelled.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        } else if (requestCode == SCAN_RESULTCODE) {
            // Reads the text from the "scanCode" extra. JSONObject.quote makes it a JavaScript
            // string literal, so ab"c becomes "ab\"c", before it is passed to the function named
            // by scancbn.
            if (resultCode == Activity.RESULT_OK) {
                // 获取扫描结果
                String scanResult = intent.getStringExtra("scanCode");
                webView.evaluateJavascript("javascript:" + scancbn + "(" + JSONObject.quote(scanResult) + ");", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

            }
        }

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Answers "getTestingPeople" by sending the chosen record as a JSON object with name, age,
        // idNo and id to detectionCardcbn. Other request codes and results that are not OK are
        // ignored, and JSON failures are swallowed.
        if (requestCode == SELECTPEOPLE_RESULTCODE && resultCode == Activity.RESULT_OK) {
            DetectionCardModel model = (DetectionCardModel) data.getSerializable("data");
            try {
                JSONObject object = new JSONObject();
                object.put("name", model.getName());
                object.put("age", model.getAge());
                object.put("idNo", model.getHidIdNo());
                object.put("id", model.getId());
                webView.evaluateJavascript("javascript:" + detectionCardcbn + "(" + object + ");", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } catch (Exception ex) {

            }


        }
    }

    @Override
    protected void initToolbar(View view) {
        // setBack runs after the superclass has built the toolbar, so the back handler is attached
        // to it; onPageFinished relies on this to refresh the handler after each page.
        super.initToolbar(view);
        setBack();

    }

    @Override
    public void onDestroy() {
        // Detaching the clients and turning off JavaScript before destroy stops callbacks into a
        // finished fragment. webView becomes null afterwards, which bridgeCmd and its UI-thread
        // task check before acting.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        //不是主页面
        if (isMain != 1) {
            // A page that has hidden the back arrow also blocks hardware keys, since every key is
            // reported as handled.
            if (showLeft != true) {
                return true;
            }
            if (mToolbar != null) {
                if (KeyboardUtils.isOpen(mActivity)) {
                    KeyboardUtils.hideKeyboard(mActivity, mToolbar);
                }
            }

            // Back with history steps back in the page; any other key, or back without history,
            // falls through to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK && canBack() && !backToLastFragment()) {
                goBack();
                return true;
            }
            // If it wasn't the Back key or there's no web page history, bubble up to the default
            // system behavior (probably exit the activity)
            return super.onKeyDown(keyCode, event);
        } else {
            //主页面
            if (keyCode == KeyEvent.KEYCODE_BACK) {  //判断是否是back键(keyCode==4表示back键)
                // For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
                // show the toast twice, because each toast resets mExitTime.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {//判断时间，连续两次back才退出
                    MethodUtils.showToast(mActivity, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // Ends the whole process, not just this screen.
                    System.exit(0);
                }
                return true;
            }


        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the URL carried by a sticky WebEvent in this view after passing it through
     * WebUtil.getUrl. An empty URL is ignored, and the event is removed either way so it is not
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebEvent(WebEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (!TextUtils.isEmpty(event.getUrl())) {
            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(event.getUrl()));
        }
    }

    /**
     * Opens the link with a VIEW intent. If that throws, a dialog offers to open a download page
     * in a browser; cancel does nothing.
     */
    private void alipay(String aliPayUrl) {
        final Activity context = mActivity;

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayUrl)));
        } catch (Exception ex) {
            new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_hint), MethodUtils.getString(R.string.string_nofind_alipy), new DialogListener() {
                @Override
                public void confirm() {
                    Uri uri = Uri.parse("https://d.alipay.com");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

                @Override
                public void cancel() {

                }
            }, false, MethodUtils.getString(R.string.in_time_install)).show();


        }
    }


    /**
     * If no handler is found, the failure is only logged; no dialog is shown, unlike alipay and
     * wxpay.
     */
    private void startQQ(String aliPayUrl) {

        Uri uri = Uri.parse(aliPayUrl);

        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as alipay, with a different message and download page.
     */
    private void wxpay(String aliPayUrl) {
        final Activity context = mActivity;

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aliPayUrl)));
        } catch (Exception ex) {
            new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_hint), MethodUtils.getString(R.string.string_nofind_wx), new DialogListener() {
                @Override
                public void confirm() {
                    Uri uri = Uri.parse("https://www.wechat.com");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

                @Override
                public void cancel() {

                }
            }, false, MethodUtils.getString(R.string.in_time_install)).show();
        }
    }

    /**
     * Only acts while a tfaCbn name is pending. The token is inserted as is as the argument, and
     * the name is then cleared so one token answers one request; an event with no pending name is
     * dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTfaTokenResp(TfaTokenResp event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (!StringUtils.isEmptyOrNull(tfaCbn)) {
            webView.evaluateJavascript("javascript:" + tfaCbn + "(" + event.getToken() + ");", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            tfaCbn = null;
        }
    }

    /**
     * Object exposed to pages as "helper", with bridgeCmd as its single entry point.
     */
    private class JsOperation {

        /**
         * WebView calls JavascriptInterface methods on a background thread, so the work is posted
         * to the UI thread. webView is checked both here and inside the task, because the fragment
         * can be destroyed in between. The JSON has the shape {"cmd", "param", "cbn"}, though
         * several commands read cbn from inside param instead.
         */
        @JavascriptInterface
        public void bridgeCmd(String json) {
            LogUtils.i("bridgeCmd-->" + json);
            if (webView == null) {
                return;
            }


            mActivity.runOnUiThread(() -> {
                // A followed link to another site loads in this same view; only the app's own
                // pages may command the app.
                if (webView == null || !WebUtil.singleton(mActivity).isOwnPage(webView.getUrl())) return;
                try {
                    JSONObject obj = new JSONObject(json);
                    String cmd = obj.optString("cmd");
                    // Posts any toast text as a sticky event so it can still be shown after this
                    // page closes; main pages stay open.
                    if ("close".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        if (param != null) {
                            String text = param.optString("text");
                            if (!TextUtils.isEmpty(text)) {
                                EventBus.getDefault().postSticky(new ToastEvent(text));
                            }
                        }
                        //关闭当前页面
                        if ((isMain != 1)) {
                            activityFinish();
                        }
                    } else if ("scanCard".equals(cmd)) {
                        // scanCard and scanCode both request the camera, open the scanner with the
                        // same settings, and send the first result to scancbn. scanCard accepts
                        // only results beginning with "YWY" or "ywy", so "YWY123" is passed on
                        // while "ABC123" shows an error toast.
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = obj.optString("cbn");
                        // scancbn is shared by both scan commands and by SCAN_RESULTCODE results,
                        // so a newer scan request redirects the answer of an older one.
                        scancbn = cbn;
                        //扫描条形码
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions
                                .requestEach("android.permission.CAMERA")
                                .subscribe(permission -> {
                                    // requestEach emits one result per requested permission; only
                                    // the camera is requested, so this block runs once per
                                    // command.
                                    if (permission.granted) {
                                        LogUtils.d(permission.name + " is granted.");
                                        //通过配置对象,设置扫码控件界面效果
                                        MNScanConfig config = new MNScanConfig
                                                .Builder()
                                                .isShowVibrate(true)    //是否震动
                                                .isShowBeep(true)       //是否播放声音
                                                .isShowPhotoAlbum(true)        //是否开启相册
                                                .isShowLightController(true)   //是否开启控制灯光开关
                                                .setScanHintText("请扫码")      //扫码框下面的提示文字
                                                .setScanHintTextColor("#0000ff")        //扫码框下面的提示文字颜色
                                                .setScanHintTextSize(14)      //扫码框下面的提示文字大小,单位SP
                                                .setScanColor("#0000ff")       //扫码线和四角颜色
                                                .setSupportZoom(true)           //是否支持缩放
                                                .setBgColor("")             //扫码背景色
                                                .setGridScanLineColumn(30)      //网格扫码线的列数
                                                .setGridScanLineHeight(300)     //网格扫码线的高度
                                                .setFullScreenScan(true)   //是否全屏识别
                                                .setScanFrameSizeScale(0.7f)        //扫码框的大小,屏幕宽度的倍数
                                                .builder();
                                        //调用扫码
                                        MNScanManager.startScan(mActivity, config, new MNScanCallback() {
                                            @Override
                                            public void onActivityResult(int resultCode, Intent data) {
                                                switch (resultCode) {
                                                    case 0: //成功
                                                        //获取扫码结果
                                                        ArrayList<String> list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                                                        // An empty result list sends nothing back and shows
                                                        // no toast.
                                                        if (list.size() > 0) {
                                                            //这里只拿了第一个结果,根据各自业务取舍
                                                            String result = list.get(0);
                                                            if (result.startsWith("YWY") || result.startsWith("ywy")) {

                                                                webView.evaluateJavascript("javascript:" + scancbn + "(" + JSONObject.quote(result) + ");", new ValueCallback<String>() {
                                                                    @Override
                                                                    public void onReceiveValue(String value) {

                                                                    }
                                                                });
                                                            } else {
                                                                showToast("该条形码不正确");
                                                            }


                                                        }
                                                        break;
                                                    case 1: //失败
                                                        String msg = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                                        showToast(msg);
                                                        break;
                                                    case 2: //取消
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
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = obj.optString("cbn");
                        scancbn = cbn;
                        //扫描二维码
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions
                                .requestEach("android.permission.CAMERA")
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        LogUtils.d(permission.name + " is granted.");
                                        //通过配置对象,设置扫码控件界面效果
                                        MNScanConfig config = new MNScanConfig
                                                .Builder()
                                                .isShowVibrate(true)    //是否震动
                                                .isShowBeep(true)       //是否播放声音
                                                .isShowPhotoAlbum(true)        //是否开启相册
                                                .isShowLightController(true)   //是否开启控制灯光开关
                                                .setScanHintText("请扫码")      //扫码框下面的提示文字
                                                .setScanHintTextColor("#0000ff")        //扫码框下面的提示文字颜色
                                                .setScanHintTextSize(14)      //扫码框下面的提示文字大小,单位SP
                                                .setScanColor("#0000ff")       //扫码线和四角颜色
                                                .setSupportZoom(true)           //是否支持缩放
                                                .setBgColor("")             //扫码背景色
                                                .setGridScanLineColumn(30)      //网格扫码线的列数
                                                .setGridScanLineHeight(300)     //网格扫码线的高度
                                                .setFullScreenScan(true)   //是否全屏识别
                                                .setScanFrameSizeScale(0.7f)        //扫码框的大小,屏幕宽度的倍数
                                                .builder();
                                        //调用扫码
                                        MNScanManager.startScan(mActivity, config, new MNScanCallback() {
                                            @Override
                                            public void onActivityResult(int resultCode, Intent data) {
                                                switch (resultCode) {
                                                    case 0: //成功
                                                        //获取扫码结果
                                                        ArrayList<String> list = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                                                        // Unlike scanCard, any first result is passed on
                                                        // without a prefix check.
                                                        if (list.size() > 0) {
                                                            //这里只拿了第一个结果,根据各自业务取舍
                                                            String result = list.get(0);
                                                            webView.evaluateJavascript("javascript:" + scancbn + "(" + JSONObject.quote(result) + ");", new ValueCallback<String>() {
                                                                @Override
                                                                public void onReceiveValue(String value) {

                                                                }
                                                            });
                                                        }
                                                        break;
                                                    case 1: //失败
                                                        String msg = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                                        showToast(msg);
                                                        break;
                                                    case 2: //取消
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
                        // A missing or empty title leaves the toolbar unchanged; the next title
                        // from onReceivedTitle can still replace it.
                        JSONObject param = obj.optJSONObject("param");
                        if (param != null) {
                            String title = param.optString("title");
                            if (!TextUtils.isEmpty(title)) {
                                setTitle(title);
                            }
                        }
                    } else if ("openlink".equals(cmd)) {
                        // The link gets the same shared suffix as in initView, but no token or
                        // timestamp, and loads in this view. For example, "a.html?x=1" gets the
                        // '&' form of the suffix.
                        JSONObject param = obj.optJSONObject("param");
                        if (param != null) {
                            String appDir = "" + Environment.getExternalStorageDirectory();
                            String realUrl = param.optString("url");
                            if (realUrl != null && realUrl.contains("?")) {
                                realUrl = realUrl + LocalDataProvider.getInstance().getWebSuffixWithAnd();
                            } else {
                                realUrl = realUrl + LocalDataProvider.getInstance().getWebSuffix();
                            }
                            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(realUrl));
                        }
                    } else if ("hideBack".equals(cmd)) {
                        // With showLeft false, setBack and onKeyDown also refuse back until
                        // "showBack" runs, and rebuilding the toolbar after each page keeps the
                        // arrow hidden.
                        showLeft = false;
                        clearNavigationIcon();
                    } else if ("showBack".equals(cmd)) {
                        showLeft = true;
                        // setBack reinstalls both the arrow and its handler now that showLeft is
                        // true again.
                        setBack();
                    } else if ("openNavigation".equals(cmd)) {
                        if (mVgToolbar != null) {
                            mVgToolbar.setVisibility(View.VISIBLE);
                        }
                    } else if ("closeNavigation".equals(cmd)) {
                        if (closeNav()) {
                            if (mVgToolbar != null) {
                                mVgToolbar.setVisibility(View.GONE);
                            }
                        }
                    } else if ("goBack".equals(cmd)) {

                        // Same as the toolbar handler, but without the payment-page and
                        // backToReset cases.
                        if (canBack()) {
                            goBack();
                        } else {
                            canTouchBack = true;
                            _mActivity.onBackPressed();

                        }


                    } else if ("shareWechat".equals(cmd)) {
                        // Copies the text to the clipboard when it is present, then opens the app
                        // through goToWx so the user can paste it.
                        JSONObject param = obj.optJSONObject("param");
                        String text = param.optString("text");
                        if (!StringUtils.isEmptyOrNull(text)) {
                            ClipboardManager mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            mClipboardManager.setText(text);
                        }
                        goToWx();
                    } else if ("saveImg".equals(cmd)) {
                        // Each base64 entry is decoded and saved on its own, with one toast for
                        // every image saved; a failed save shows nothing.
                        JSONObject param = obj.optJSONObject("param");
                        JSONArray imgarr = param.optJSONArray("imgs");
                        for (int i = 0; i < imgarr.length(); i++) {
                            String b64 = imgarr.optString(i);
                            byte[] decode = Base64.decode(b64, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

                            if (saveImageToGallery(bitmap) == 2) {
                                showToast(R.string.file_sava_to);
                            }
                        }

                    } else if ("openLinkWithBrowser".equals(cmd)) {
                        // Hands the URL to whatever app handles VIEW; if none does, startActivity
                        // throws, and the catch at the end of the task absorbs it.
                        JSONObject param = obj.optJSONObject("param");
                        String url = param.optString("url");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri data = Uri.parse(url);
                        intent.setData(data);
                        startActivity(intent);
                    } else if ("toUrlByToken".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String url = param.optString("url");
                        // The result of MethodUtils.getCookie is appended directly to the URL, and
                        // the new fragment is posted as a sticky event for a subscriber to show.
                        EventBus.getDefault().postSticky(BaseWebFragment.newInstance(url + MethodUtils.getCookie(mActivity), ""));
                    } else if ("videoAdvice".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = obj.optString("cbn");
                        if (param != null) {
                            videoAdvice(cbn);
                        }

                    } else if ("authVideo".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        // authVideo and newyearAD read cbn from param rather than from the top
                        // level, and do nothing when param is absent.
                        String cbn = param != null ? param.optString("cbn") : "";
                        if (param != null) {
                            authAd(cbn);
                        }

                    } else if ("newyearAD".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = param != null ? param.optString("cbn") : "";
                        if (param != null) {
                            newYearAd(cbn);
                        }
                    } else if ("touchBack".equals(cmd)) {//禁用返回键
                        // Once set, only the toolbar back button or the "goBack" command sets the
                        // flag back to true.
                        canTouchBack = false;
                    } else if ("openPledgeCouponRecord".equals(cmd)) {
                        //在首页显示领取记录按钮
                        showCardRecord = true;
                    } else if ("closePledgeCouponRecord".equals(cmd)) {
                        //不显示领取记录按钮
                        showCardRecord = false;
                    } else if ("getAppType".equals(cmd)) {
                        String cbn = obj.optString("cbn");
                        // The page always receives 0 from this command.
                        int type = 0;
                        LogUtils.d("getAppType " + "javascript:" + cbn + "(" + type + ");");
                        webView.evaluateJavascript("javascript:" + cbn + "(" + type + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                LogUtils.i("getAppType value=" + value);
                            }
                        });
                    } else if ("authAd".equals(cmd)) {
                        // param is also parsed by Gson into ExtraData, so its field names must
                        // match that class. The video flow runs with placement "rv1", and its
                        // result is passed unquoted.
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        new AuthCenterHandle().showVideoControl(new UserServiceImpl(), mActivity, "rv1", true, extraData, new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                webView.evaluateJavascript("javascript:" + cbn + "(" + object.toString() + ");", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                        LogUtils.i("authAd value=" + value);
                                    }
                                });
                            }
                        });
                    } else if ("authVerify".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);

                        // The dialog is shown before its callback and data are set; the callback
                        // passes the dialog's result unquoted to the page function.
                        AuthImageDialog authImageDialog = new AuthImageDialog();
                        authImageDialog.show(getFragmentManager(), "");
                        authImageDialog.setIsWeb(new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                webView.evaluateJavascript("javascript:" + cbn + "(" + object.toString() + ");", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        LogUtils.i("authTfa value=" + value);
                                    }
                                });
                            }
                        });
                        authImageDialog.initData(extraData);
                    } else if ("authTfa".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = param.optString("cbn");
                        Gson gson = new Gson();
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);

                        // Same pattern as authVerify, except that the data and the callback are
                        // handed to the dialog together.
                        AuthTfaDialog authTfaDialog = AuthTfaDialog.newInstance();
                        authTfaDialog.show(getFragmentManager(), "");
                        authTfaDialog.initData(extraData, new UICallBack() {
                            @Override
                            public void handleCallBack(Object object) {
                                webView.evaluateJavascript("javascript:" + cbn + "(" + object.toString() + ");", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                        LogUtils.i("authTfa value=" + value);
                                    }
                                });
                            }
                        });
                    } else if ("authsms".equals(cmd)) {
                        // No callback is wired here; onAuthSmsWeb answers the page, using the name
                        // saved in authSmsCbn, when an AuthSmsWeb event arrives.
                        JSONObject param = obj.optJSONObject("param");
                        authSmsCbn = param.optString("cbn");
                        Gson gson = new Gson();
                        ExtraData extraData = gson.fromJson(param.toString(), ExtraData.class);
                        String email;
                        // A signed-in user with a non-empty user id supplies the email; otherwise
                        // the captcha id is passed in the same slot.
                        if (WorkApp.getUserMe() != null && WorkApp.getUserMe().getUserId() != null && WorkApp.getUserMe().getUserId().length()>0) {
                            email = WorkApp.getUserMe().getEmail();
                        } else {
                            email = extraData.getCaptchaId();
                        }
                        start(AutherCenterFragment.newInstance(extraData.getBizType(), 2, email, extraData.getTitleStr(), extraData.getCaptchaCheckType(), extraData.getCaptchaId(), extraData.getToken(), 1));
                    } else if ("setStatusDrat".equals(cmd)) {
                        //不做处理

                    } else if ("openPath".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String str = param.optString("path");
                        // fullScreen 0 opens the path in WebFlowActivity and any other value in
                        // the full-screen activity; isCloseOr 1 also closes this page through
                        // finish. For example, {path, fullScreen 1, isCloseOr 1} opens full screen
                        // and closes the current page.
                        int fullScreen = param.optInt("fullScreen", 0);
                        int finish = param.optInt("isCloseOr", 0);
                        Bundle args = new Bundle();
                        args.putString("data", str);
                        if (fullScreen == 0) {
                            WebFlowActivity.startActivity("BaseWebFragment", mActivity, args);
                        } else {
                            ToFragmentFullScreenActivity.startActivity("BaseWebFragment", mActivity, args);
                        }
                        if (finish == 1) {
                            finish();
                        }
                    } else if ("getboard".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = param.optString("cbn");
                        ClipboardManager mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        String text = mClipboardManager.getText().toString();


                    } else if ("isLogin".equals(cmd)) {
                        String cbn = obj.optString("cbn");
                        // Reads the stored "isLogin" flag and answers the page with 1 or 0.
                        boolean isLogin = WorkApp.getShare().getBoolean("isLogin", false);
                        webView.evaluateJavascript("javascript:" + cbn + "(" + (isLogin ? "1" : "0") + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                LogUtils.i("authTfa value=" + value);
                            }
                        });
                    } else if ("getTestingPeople".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String cbn = obj.optString("cbn");
                        // The answer arrives later in onFragmentResult, which reads
                        // detectionCardcbn.
                        detectionCardcbn = cbn;
                        //选择检测人
                        startForResult(DetectionCardFragment.newInstance(1), SELECTPEOPLE_RESULTCODE);
                    } else if ("toIntegral".equals(cmd)) {
                        ToFragmentActivity.startActivity("IntegalFragment", mActivity);
                    } else if ("toDetail".equals(cmd)) {
                        //跳转到学习详情界面
                        JSONObject param = obj.optJSONObject("param");
                        // from, type and id are passed to the study detail screen as extras, with
                        // id stored under the key "data".
                        String from = param.optString("from");
                        String type = param.optString("type");
                        String id = param.optString("id");
                        Bundle args = new Bundle();
                        args.putSerializable("from", from);
                        args.putSerializable("type", type);
                        args.putSerializable("data", id);
                        StudyActivity.startActivity("StudyDetailFragment", mActivity, args);
                    } else if ("stausbarHeight".equals(cmd)) {
                        String cbn = obj.optString("cbn");
                        float height = StatusBarUtil.getStatusBarHeight(mActivity);
                        // The height is written into the call as a float literal, such as 72.0.
                        webView.evaluateJavascript("javascript:" + cbn + "(" + height + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                LogUtils.i("authTfa value=" + value);
                            }
                        });
                    } else if ("toInvite".equals(cmd)) {
                        //跳转到邀请界面
                        ToFragmentActivity.startActivity("InviteFriendFragment", mActivity);
                    } else if ("toShop".equals(cmd)) {
                        //跳转到首页-商城Tab
                        activityFinish();
                        // Posted sticky, so a subscriber that registers after this activity
                        // finishes still receives the tab index.
                        EventBus.getDefault().postSticky(new HomeToTabEvent(3));
                    } else if ("toGame".equals(cmd)) {
                        //跳转到游戏页面
                        activityFinish();
                        EventBus.getDefault().postSticky(new HomeToTabEvent(1));
                    } else if ("toStudy".equals(cmd)) {
                        //跳转到学习页面
                        activityFinish();
                        EventBus.getDefault().postSticky(new HomeToTabEvent(2));
                    } else if ("myProfit".equals(cmd)) {
                        //跳转到收益明细
                        ToFragmentActivity.startActivity("InComeFragment", mActivity);

                    } else if ("toPromotion".equals(cmd)) {
                        //跳转到推广界面
                        ToFragmentActivity.startActivity("PromotionFragment", mActivity);
                    } else if ("toWxshare".equals(cmd)) {
                        JSONObject param = obj.optJSONObject("param");
                        String title = param.optString("title");
                        String desc = param.optString("content");
                        String url = param.optString("url");

                        // The image is optional; an empty string sends no bitmap, and the title,
                        // content and url go to MethodUtils.shareWxWeb as given.
                        String base64str = param.optString("image");
                        Bitmap bitmap = null;
                        if (base64str != null && base64str.length() > 0) {
                            byte[] decode = Base64.decode(base64str, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        }
                        MethodUtils.shareWxWeb(mActivity, title, desc, url, 0, bitmap);

                    } else if ("toChat".equals(cmd)) {
                        ChatHelper.getInstance().toVP53Chat(mActivity);
                    }

                } catch (Exception ex) {
                    // Any failure in a command, including a missing param that a command reads
                    // without checking, is logged here and the page gets no answer.
                    ex.printStackTrace();
                }

            });
        }
    }


    private void goToWx() {
        // Shows a toast and stops when the app is not installed, so the launch intent below is
        // only requested for an installed app.
        if (!MethodUtils.isWeixinAvilible(mActivity)) {
            showToast(R.string.string_nofind_wx);
            return;
        }

        PackageManager packageManager = mActivity.getPackageManager();
        Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        // Starts the app's launcher activity in a new task, using the component taken from the
        // package manager's launch intent.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = it.getComponent();
        intent.setComponent(cn);
        startActivity(intent);

    }


    private UserServiceImpl mUserService = new UserServiceImpl();
    /**
     * Counts load errors since the last successful page; onReceivedError increments it and
     * onPageFinished resets it.
     */
    int errorCount = 0;
    int maxErrorCount = 3;
    /**
     * Last URL that failed to load; it is kept after recovery and compared in onPageFinished.
     */
    protected String failingUrl;

    /**
     * Does nothing once the view has been destroyed. initWebSetting reruns the whole setup,
     * including its own load of url, and the following loadUrl then replaces that load with
     * newUrl.
     */
    public void setNewUrl(String newUrl) {

        if (webView != null) {
            initWebSetting();
            webView.loadUrl(WebUtil.singleton(mActivity).getUrl(newUrl));
        }
    }

    /**
     * Toggled by the openPledgeCouponRecord and closePledgeCouponRecord commands.
     */
    private boolean showCardRecord = false;//是否显示领取记录按钮

    /**
     * 保存图片到相册
     *
     * @param bmp
     * @return (2：保存成功，-1：保存失败)
     */
    public int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片

        FileOutputStream fos = null;
        try {

            // Writes into a "btdpic" folder under external storage, creating it when it is
            // missing.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File appDir = new File(path, "btdpic");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            // The file name is the current time to the second, and names already taken get _1, _2
            // and so on. For example, a second save within the same second becomes <time>_1.jpg.
            long curTime = System.currentTimeMillis();
            Date date = new Date(curTime);
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            String fileName = formatter.format(date) + ".jpg";
            File file = new File(appDir, fileName);
            int index = 1;
            while (file.exists()) {
                file = new File(appDir, formatter.format(date) + "_" + index++ + ".jpg");
            }

            fos = new FileOutputStream(file);
            // A null bitmap throws from compress; that exception is not one of the types caught
            // here, so it reaches the caller.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 通知图库更新
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
            // The media-scanner broadcast makes the new file appear in gallery apps.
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

        // Returned after an I/O failure; the finally block closes the stream on both the success
        // and the failure path.
        return -1;
    }

    /**
     * Callback name saved by "getTestingPeople" and read by onFragmentResult.
     */
    private String detectionCardcbn;
    /**
     * Callback name from the last scan command, read by both scanner callbacks and by
     * onActivityResult.
     */
    String scancbn;
}
