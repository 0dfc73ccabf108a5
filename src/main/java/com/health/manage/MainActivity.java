/*
 * Runs the app's main five-tab screen, where each tab is its own activity, and chains startup and
 * resume checks around it. onCreate builds the tabs and the nav bar, then registers for sticky
 * EventBus events. onResume uploads the device token once per login, then runs the update check
 * and the new-user and invite dialogs. A GetOneNotiEvent fetches banners and sorts them into
 * WorkApp by location. That leads to a daily-capped global banner dialog once its images are
 * cached on disk, or else a rate-limited interstitial ad, and, after a delay, to parsing a coupon
 * code from the clipboard. The flags isUpdating, isDownloadPic and globalIsShowing are shared
 * across these callbacks so that each flow runs only one at a time.
 */
package com.health.manage;

import android.Manifest;
import android.app.TabActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.health.activity.MainGameActivity;
import com.health.activity.MainMeActivity;
import com.health.activity.MainShopActivity;
import com.health.activity.MainStudyActivity;
import com.health.activity.MainZoomActivity;
import com.health.activity.ToFragmentActivity;
import com.health.base.activity.WebViewActivity;
import com.health.base.model.db.UserModel;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.event.BannerEvent;
import com.health.event.GetOneNotiEvent;
import com.health.event.HomeToTabEvent;
import com.health.event.LogoutEvent;
import com.health.event.RegistSuccess;
import com.health.event.StudyBack;
import com.health.event.TabhostEvent;
import com.health.library.base.util.LogUtils;
import com.health.model.MyInviteModel;
import com.health.model.req.CouponReq;
import com.health.model.req.MyInviteReq;
import com.health.model.req.UpdateTokenReq;
import com.health.model.resp.BasePageResp;
import com.health.model.resp.CouponResp;
import com.health.model.resp.MainPageBanner;
import com.health.push.MsgItem;
import com.health.push.PushNoneEvent;
import com.health.push.PushRespEvent;
import com.health.service.http.BaseHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.GlobalBannerDialog;
import com.health.view.dialog.NewUserDialog;
import com.health.view.dialog.ReceiveCouponDialog;
import com.health.widget.dialog.InfoDialogListener;
import com.mob.adsdk.AdSdk;
import com.utils.ChatHelper;
import com.utils.LanguageUtils;
import com.utils.LocalDataProvider;
import com.utils.MethodUtils;
import com.utils.PermissionUtils;
import com.utils.StringUtils;
import com.utils.ViewClickUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TabActivity hosts each tab's content as a separate Activity started from its Intent, so per-tab
 * state lives in those activities and this class only switches between them and draws the bottom
 * bar.
 */
public class MainActivity  extends TabActivity implements View.OnClickListener {

    private TabHost tabHost;
    /**
     * Each tag is also used as its indicator label; setTab, onBackPressed and onHomeToTabEvent all
     * compare against these strings, so the five values must stay distinct.
     */
    public static final String TAB_1 = "1";
    public static final String TAB_2 = "2";
    public static final String TAB_3 = "3";
    public static final String TAB_4 = "4";
    public static final String TAB_5 = "5";

    private ImageView main_navbar_1, main_navbar_2, main_navbar_3, main_navbar_4, main_navbar_5;
    private TextView main_text_1, main_text_2, main_text_3, main_text_4, main_text_5;
    private LinearLayout llLogin;
    private View main_toolbar;

    public static boolean isCheckUpdate = false;
    /**
     * Public static flag, true from onCreate until onDestroy, so other classes can tell whether a
     * main screen instance currently exists.
     */
    public static boolean hasCreate = false;

    /**
     * Keeps the device token upload to at most once per login; onLogoutEvent resets it so the next
     * login uploads again.
     */
    boolean isUpdateToken=false;


    /**
     * The NEW_TASK flag lets callers holding a non-activity context, such as the application or a
     * service, start this screen.
     */
    public static void startActivityForNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_maintab);
        hasCreate = true;

        tabHost = getTabHost();

        // Tabs are added in order 1 to 5, giving indices 0 to 4, which matches the index-to-tag
        // mapping in onHomeToTabEvent.
        tabHost.addTab(tabHost.newTabSpec(TAB_1).setIndicator(TAB_1).setContent(new Intent().setClass(this, MainZoomActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(TAB_2).setIndicator(TAB_2).setContent(new Intent().setClass(this, MainGameActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(TAB_3).setIndicator(TAB_3).setContent(new Intent().setClass(this, MainStudyActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(TAB_4).setIndicator(TAB_4).setContent(new Intent().setClass(this, MainShopActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(TAB_5).setIndicator(TAB_5).setContent(new Intent().setClass(this, MainMeActivity.class)));

        main_navbar_1 = findViewById(R.id.main_navbar_1);
        main_navbar_2 = findViewById(R.id.main_navbar_2);
        main_navbar_3 = findViewById(R.id.main_navbar_3);
        main_navbar_4 = findViewById(R.id.main_navbar_4);
        main_navbar_5 = findViewById(R.id.main_navbar_5);

        main_text_1 = findViewById(R.id.main_text_1);
        main_text_2 = findViewById(R.id.main_text_2);
        main_text_3 = findViewById(R.id.main_text_3);
        main_text_4 = findViewById(R.id.main_text_4);
        main_text_5 = findViewById(R.id.main_text_5);


        main_text_1.setText(MethodUtils.getString(R.string.maintab_nav1));
        main_text_2.setText(MethodUtils.getString(R.string.maintab_nav2));
        main_text_3.setText(MethodUtils.getString(R.string.maintab_nav3));
        main_text_4.setText(MethodUtils.getString(R.string.maintab_nav4));
        main_text_5.setText(MethodUtils.getString(R.string.maintab_nav5));


        findViewById(R.id.layout_navbar_1).setOnClickListener(this);
        findViewById(R.id.layout_navbar_2).setOnClickListener(this);
        findViewById(R.id.layout_navbar_3).setOnClickListener(this);
        findViewById(R.id.layout_navbar_4).setOnClickListener(this);
        findViewById(R.id.layout_navbar_5).setOnClickListener(this);
        // Tab 3 is the default; this runs after the nav bar views are found because setTab
        // recolors them, and it also sets currentChoose, which onBackPressed reads.
        setTab(TAB_3);

        llLogin = findViewById(R.id.ll_login);

        llLogin.setOnClickListener(this);

        main_toolbar = findViewById(R.id.main_toolbar);

        // Registering delivers any pending sticky events right away, so the handlers below can run
        // here; main_toolbar is already looked up above for onTabhostEvent.
        EventBus.getDefault().register(this);

        requestPermission();

        TextView txt_login_left=findViewById(R.id.txt_login_left);

        TextView txt_login = findViewById(R.id.txt_login);

        txt_login_left.setText(MethodUtils.getString(R.string.login_wallet_get_more));
        txt_login.setText(MethodUtils.getString(R.string.login_account_login));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language code before any resources are resolved,
        // so this activity's strings and layouts use that locale.
        LanguageUtils languageUtils=new LanguageUtils();
        super.attachBaseContext(
                languageUtils.setLanguage(newBase, LocalDataProvider.getInstance().getLanguageCode()));
    }

    /**
     * Kept in a field so that onRequestPermissionsResult can resume the download on the same
     * manager after storage permission is granted.
     */
    DownloadManager downManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hasCreate = false;
        // Unregisters to match the register in onCreate, so a destroyed instance no longer
        // receives events.
        EventBus.getDefault().unregister(this);
        ChatHelper.getInstance().logOutChat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is sent only if the user is logged in, a device token exists and it has not
        // already been sent since the last logout; no callback is passed, so the result is not
        // handled.
        if(WorkApp.getShare().getBoolean("isLogin",false)) {
            if(!StringUtils.isEmptyOrNull(WorkApp.deviceToken)&&!isUpdateToken) {
                UserServiceImpl userService = new UserServiceImpl();
                userService.updateToken("MainActivity",new UpdateTokenReq(WorkApp.deviceToken),null);
                isUpdateToken=true;
            }
        }
        // These checks run on every resume; each one has its own guard (isUpdating, a per-day
        // record, or the login state) to limit how often it acts.
        refreshLogin();
        checkUpdate();
        checkIsNewUser();
        checkNoActivity();
    }

    /**
     * Reads only the first item of the primary clip. It passes text on only if it starts and ends
     * with "¥" and splits on "-" into exactly three parts: "¥R1-C2-S3¥" goes to receiveCoupon,
     * "¥R1-C2¥" does not.
     */
    public void getCopy(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData cd = clipboard.getPrimaryClip();

            ClipData.Item item = cd.getItemAt(0);
            if (item.getText() != null) {
                String content = item.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    if (content.startsWith("¥") && content.endsWith("¥") && content.contains("-") && content.split("-").length == 3) {//自动弹窗
                        receiveCoupon(content);
                    }
                }
            }
        }
    }


    //截取到秘钥后清空剪切板
    public static void clearClipboard(Context context) {
        // Any exception from the clipboard service is caught and printed, so callers carry on even
        // if the clip could not be replaced.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData cd = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(cd);
                clipboard.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guards against overlapping update checks. onSuccess and onFailure clear it. download(false)
     * leaves it set, so later resumes skip checkUpdate.
     */
    Boolean isUpdating = false;

    private void checkUpdate() {
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        // A new manager is created for each check and replaces the previous reference.
        downManager = new DownloadManager(this,  false,new UICallBackDao() {

            @Override
            public void onSuccess(long obj) {
                isUpdating = false;
            }

            @Override
            public void onFailure(String strMsg) {
                isUpdating = false;
            }

            @Override
            public void download(boolean success) {
                if (!success) {
                    isUpdating = true;
                } else {
                    isUpdating = false;
                }
            }

            @Override
            public void onPermission() {
                // Request code 10020 is what onRequestPermissionsResult matches to continue the
                // download.
                String[] permission=new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtils.requestPermission(MainActivity.this,permission,10020);
            }

            @Override
            public void onFininsh() {
            }
        });
        downManager.updateVersion();
    }


    /**
     * Shared by the banner, invite and coupon requests; onResume creates its own local instance
     * for the token update.
     */
    private UserServiceImpl userService = new UserServiceImpl();

    /**
     * This sticky event is not removed, so the last posted visibility is applied again whenever
     * this object registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTabhostEvent(TabhostEvent req) {
        if (req.isHide()) {
            main_toolbar.setVisibility(View.GONE);
        } else {
            main_toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Removing the sticky event means a later registration does not replay the logout.
        EventBus.getDefault().removeStickyEvent(event);
        // Only an exitLogin event clears the session; in both cases the screen returns to tab 3,
        // which needs no login.
        if(event.exitLogin){
            WorkApp.logout();
            refreshLogin();
            isUpdateToken=false;
        }
        setTab(TAB_3);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegistSuccess(RegistSuccess event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOneNotiEvent(GetOneNotiEvent event) {
        // The banner settings request and the full banner request are sent independently, and
        // either can finish first.
        EventBus.getDefault().removeStickyEvent(event);
        getBannerSetting();
        getAllBanner(false);

        // The clipboard is checked only when a saved serverVersion exists and is not above the
        // local version code, compared as doubles; for example "12" against 12 goes on, while "13"
        // against 12 stops here.
        String serverVersion=WorkApp.getShare().getString("serverVersion");
        if(StringUtils.isEmptyOrNull(serverVersion)){
            return;
        }
        if(Double.parseDouble(serverVersion)>MethodUtils.getVersionCode()){
            return;
        }
        // Runs getCopy one second later on this thread's looper, which is the main thread under
        // ThreadMode.MAIN.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getCopy(MainActivity.this);
            }
        },1000);
    }

    /**
     * Last tag passed to setTab; onBackPressed uses it to decide how Back behaves.
     */
    private String currentChoose;

    /**
     * Switches the content, then gives the chosen tab its selected icon and green text and resets
     * the other four; a tag other than "1" to "5" is still stored but changes no icon or color.
     */
    public void setTab(String choose) {
        currentChoose = choose;
        tabHost.setCurrentTabByTag(choose);
        if (choose.equals(TAB_1)) {
            main_navbar_1.setBackgroundResource(R.drawable.tab1_sel);
            main_navbar_2.setBackgroundResource(R.drawable.tab2);
            main_navbar_3.setBackgroundResource(R.drawable.tab3);
            main_navbar_4.setBackgroundResource(R.drawable.tab4);
            main_navbar_5.setBackgroundResource(R.drawable.tab5);
            main_text_1.setTextColor(getColor(R.color.main_green));
            main_text_2.setTextColor(getColor(R.color.main_tab));
            main_text_3.setTextColor(getColor(R.color.main_tab));
            main_text_4.setTextColor(getColor(R.color.main_tab));
            main_text_5.setTextColor(getColor(R.color.main_tab));
        } else if (choose.equals(TAB_2)) {
            main_navbar_1.setBackgroundResource(R.drawable.tab1);
            main_navbar_2.setBackgroundResource(R.drawable.tab2_sel);
            main_navbar_3.setBackgroundResource(R.drawable.tab3);
            main_navbar_4.setBackgroundResource(R.drawable.tab4);
            main_navbar_5.setBackgroundResource(R.drawable.tab5);
            main_text_1.setTextColor(getColor(R.color.main_tab));
            main_text_2.setTextColor(getColor(R.color.main_green));
            main_text_3.setTextColor(getColor(R.color.main_tab));
            main_text_4.setTextColor(getColor(R.color.main_tab));
            main_text_5.setTextColor(getColor(R.color.main_tab));
        } else if (choose.equals(TAB_3)) {
            main_navbar_1.setBackgroundResource(R.drawable.tab1);
            main_navbar_2.setBackgroundResource(R.drawable.tab2);
            main_navbar_3.setBackgroundResource(R.drawable.tab3_sel);
            main_navbar_4.setBackgroundResource(R.drawable.tab4);
            main_navbar_5.setBackgroundResource(R.drawable.tab5);
            main_text_1.setTextColor(getColor(R.color.main_tab));
            main_text_2.setTextColor(getColor(R.color.main_tab));
            main_text_3.setTextColor(getColor(R.color.main_green));
            main_text_4.setTextColor(getColor(R.color.main_tab));
            main_text_5.setTextColor(getColor(R.color.main_tab));
        } else if (choose.equals(TAB_4)) {
            main_navbar_1.setBackgroundResource(R.drawable.tab1);
            main_navbar_2.setBackgroundResource(R.drawable.tab2);
            main_navbar_3.setBackgroundResource(R.drawable.tab3);
            main_navbar_4.setBackgroundResource(R.drawable.tab4_sel);
            main_navbar_5.setBackgroundResource(R.drawable.tab5);
            main_text_1.setTextColor(getColor(R.color.main_tab));
            main_text_2.setTextColor(getColor(R.color.main_tab));
            main_text_3.setTextColor(getColor(R.color.main_tab));
            main_text_4.setTextColor(getColor(R.color.main_green));
            main_text_5.setTextColor(getColor(R.color.main_tab));
        } else if (choose.equals(TAB_5)) {
            main_navbar_1.setBackgroundResource(R.drawable.tab1);
            main_navbar_2.setBackgroundResource(R.drawable.tab2);
            main_navbar_3.setBackgroundResource(R.drawable.tab3);
            main_navbar_4.setBackgroundResource(R.drawable.tab4);
            main_navbar_5.setBackgroundResource(R.drawable.tab5_sel);
            main_text_1.setTextColor(getColor(R.color.main_tab));
            main_text_2.setTextColor(getColor(R.color.main_tab));
            main_text_3.setTextColor(getColor(R.color.main_tab));
            main_text_4.setTextColor(getColor(R.color.main_tab));
            main_text_5.setTextColor(getColor(R.color.main_green));
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks repeated too quickly on the same view id are dropped.
        if (ViewClickUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // Tabs 1, 2 and 5 need a logged-in user and open the login screen otherwise; tabs 3
            // and 4 open without login.
            case R.id.layout_navbar_1:
                if(WorkApp.getShare().getBoolean("isLogin",false)) {
                    setTab(TAB_1);
                }else{
                    toLogin();
                }
                break;
            case R.id.layout_navbar_2:
                if(WorkApp.getShare().getBoolean("isLogin",false)) {
                    setTab(TAB_2);
                }else{
                    toLogin();
                }
                break;
            case R.id.layout_navbar_3:
                setTab(TAB_3);
                break;
            case R.id.layout_navbar_4:
                setTab(TAB_4);
                break;
            case R.id.layout_navbar_5:
                if(WorkApp.getShare().getBoolean("isLogin",false)) {
                    setTab(TAB_5);
                }else{
                    toLogin();
                }
                break;
            case R.id.ll_login:
                toLogin();
                break;
        }
    }

    private void toLogin(){
        // Opens the login screen as a LoginFragment hosted in ToFragmentActivity.
        ToFragmentActivity.startActivity("LoginFragment",this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeToTabEvent(HomeToTabEvent event) {
        // Removes the sticky event by class, not by instance. Indices 0 to 3 map to tabs 1 to 4,
        // and any other value goes to tab 5; for example, 7 or -1 both select TAB_5.
        EventBus.getDefault().removeStickyEvent(HomeToTabEvent.class);
        if (event.getIndex() == 0) {
            setTab(TAB_1);
        } else if (1 == event.getIndex()) {
            setTab(TAB_2);
        } else if (2 == event.getIndex()) {
            setTab(TAB_3);
        } else if (3 == event.getIndex()) {
            setTab(TAB_4);
        } else {
            setTab(TAB_5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exception, including one from the super call, is printed and swallowed, so this
        // never ends the activity.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1016) {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when the 10020 storage request comes back denied, or with no results as on cancellation.
     */
    private boolean persionHasForcse=false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10020) {
            // When the grant succeeds, the download resumes on the manager kept from the last
            // checkUpdate; if checkUpdate has not run, nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(downManager!=null){
                    downManager.godownload();
                }
            } else {
                persionHasForcse = true;
            }
        }
    }

    /**
     * Walks UIDs 10000 to 19999, Android's application UID range. It counts UIDs that resolve to a
     * name, and among those it counts packages whose versionName equals this app's. If fewer than
     * 5 names resolve it returns 2; otherwise it returns the match count. For example, 3 names
     * give 2, and 40 names with 1 match give 1. An exception on any UID, such as an unknown name
     * or a null versionName, is printed and that UID is skipped.
     */
    private int forceGetPackageList(Context context) {
        int installed = 0;
        int sameVersion = 0;
        PackageManager pm = context.getPackageManager();
        //当前版本号
        String versionName = MethodUtils.getAppVersionName();
        for (int i = 10000; i <= 19999; i++) {
            try {
                String packageName = pm.getNameForUid(i);
                if (packageName != null) {
                    installed++;
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                    if (packageInfo != null && packageInfo.versionName.equals(versionName)) {
                        sameVersion++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (installed < 5) {
            return 2;
        }
        return sameVersion;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushNoneEvent(PushNoneEvent event) {
        // The sticky event is removed before it is handled, so the same push is not opened again
        // on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        dealPush(event.content);
    }

    /**
     * Parses the push JSON. If extra carries a URL, that URL opens in a web view. Otherwise an
     * unread MsgItem stamped with the current time opens in the news detail screen, with empty
     * title and text when the body is absent. Either branch clears the saved "PushRespEvent" entry
     * first. Empty input, a null result or a missing extra does nothing.
     */
    private void dealPush(String putStr){
        LogUtils.i("从本地获取的推送-->" + putStr);
        if (TextUtils.isEmpty(putStr))
            return;
        PushRespEvent resp = new Gson().fromJson(putStr, PushRespEvent.class);
        if (resp != null && resp.getExtra() != null) {
            if (!StringUtils.isEmptyOrNull(resp.getExtra().getUrl())) {
                SPUtils.getInstance().remove("PushRespEvent");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("webViewUrl", resp.getExtra().getUrl());
                startActivity(intent);
            } else {
                PushRespEvent.ExtraBean extra = resp.getExtra();
                SPUtils.getInstance().remove("PushRespEvent");
                MsgItem msgItem = new MsgItem();
                msgItem.setMsgId(String.valueOf(extra.getMsgId()));
                msgItem.setMsgType(String.valueOf(extra.getMsgType()));
                msgItem.setMsgTitle(resp.getBody() != null ? resp.getBody().getTitle() : "");
                msgItem.setCreateDate(System.currentTimeMillis());
                msgItem.setIsRead(0);
                msgItem.setMsgInfo(resp.getBody() != null ? resp.getBody().getText() : "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", msgItem);
                ToFragmentActivity.startActivity("NewsDetailFragment", this, bundle);
            }
        }
    }


    private void getBannerSetting() {
        // Stores the response in WorkApp, where checkShowGlobalAd reads its ad count and interval
        // settings.
        userService.mainpage_banner("mView.getNameTag()", new BaseHttpCallback<MainPageBanner>() {

            @Override
            public void onSuccess(MainPageBanner data) {
                super.onSuccess(data);
                WorkApp.setMainPageBanner(data);
            }

        });
    }


    /**
     * Sorts banners by location into "global", "banner" and "topic" lists, dropping any other
     * location. It replaces the three WorkApp lists as a whole and posts a sticky BannerEvent, so
     * subscribers that register later still get it. Only after that does it go on to the global
     * banner flow.
     */
    private void getAllBanner(boolean isSplash) {
        userService.allBanner("", new BaseHttpCallback<AllBannerResp>() {

            @Override
            public void onSuccess(AllBannerResp data) {
                super.onSuccess(data);
                List<AllBannerResp.BannerModel> global = new ArrayList<>();
                List<AllBannerResp.BannerModel> home = new ArrayList<>();
                List<AllBannerResp.BannerModel> topic = new ArrayList<>();
                for (int i = 0; i < data.getList().size(); i++) {
                    AllBannerResp.BannerModel model = data.getList().get(i);
                    if (model.getLocation().equals("global")) {
                        global.add(model);
                    } else if (model.getLocation().equals("banner")) {
                        home.add(model);
                    } else if (model.getLocation().equals("topic")) {
                        topic.add(model);
                    }
                }

                WorkApp.globalBanner = global;
                WorkApp.homeBanner = home;
                WorkApp.topicBanner = topic;

                EventBus.getDefault().postSticky(new BannerEvent());

                globalCheckPermisimion(isSplash);
            }
        });

    }

    /**
     * Passes straight through to handleGlobalBanner with the same splash flag.
     */
    private void globalCheckPermisimion(boolean isSplash) {
        handleGlobalBanner(isSplash);
    }

    /**
     * Does nothing when WorkApp.scheme is set. It falls back to the interstitial ad when there are
     * no global banners, when images are still missing (checkGlobalDownload then starts a
     * download), when a banner dialog is already open, or when today's cap is reached.
     */
    private void handleGlobalBanner(boolean isSplash) {
        if (!TextUtils.isEmpty(WorkApp.scheme)) {
            return;
        }
        List<AllBannerResp.BannerModel> global = WorkApp.globalBanner;
        if (global == null || global.size() == 0) {
            checkShowGlobalAd(isSplash);
            return;
        } else {
            if (!checkGlobalDownload()) {
                checkShowGlobalAd(isSplash);
                return;
            } else {
                if (globalIsShowing) {
                    checkShowGlobalAd(isSplash);
                    return;
                }
                // The daily cap comes from the first banner only, and 0 means no cap.
                int nums = global.get(0).getDailyShowCount();
                // The stored value has the form "yyyy-MM-dd=n", and a date other than today resets
                // n to 0.
                String count = WorkApp.getGloblbannerCount();
                int haveShowCount = 0;//今天精确日期已经显示的次数
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                if (!StringUtils.isEmptyOrNull(count)) {
                    String todayFormat = count.split("=")[0];
                    haveShowCount = new Integer(count.split("=")[1]);
                    if (!todayFormat.equals(today)) {
                        haveShowCount = 0;
                    }
                }

                // Example: with a cap of 2 and a stored count of 2 for today, the ad path runs;
                // with a stored count of 1, the dialog shows and today's count is saved as 2.
                if (nums != 0 && haveShowCount >= nums) {
                    checkShowGlobalAd(isSplash);
                    return;
                } else {
                    // The flag is set and the count saved before the dialog appears, so a show is
                    // counted even if the user closes the dialog at once.
                    globalIsShowing = true;
                    haveShowCount++;
                    WorkApp.setGloblbannerCount(today + "=" + haveShowCount);
                    GlobalBannerDialog globalBannerDialog = new GlobalBannerDialog(this, new InfoDialogListener() {
                        @Override
                        public void cancel() {
                            globalIsShowing = false;
                        }

                        @Override
                        public void confirm(String data) {
                            globalIsShowing = false;
                            // The dialog returns the chosen position as a string, which indexes
                            // the list captured when the dialog opened, not the current
                            // WorkApp.globalBanner.
                            int index = new Integer(data);
                            MethodUtils.handleBanner(global.get(index), MainActivity.this);
                        }
                    });
                    globalBannerDialog.show();
                }
            }

        }
    }

    /**
     * Never runs for splash calls, and acts only when the "GlobalShowAd" setting equals 1.
     */
    private void checkShowGlobalAd(boolean isSplash) {
        if (isSplash) {
            return;
        }

        SPUtils shareConfig=SPUtils.getInstance();
        int type=shareConfig.getInt("GlobalShowAd",0);
        if(type==1) {

            String count = SPUtils.getInstance().getString("GlobalShowAdCount");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            long currentTimeStamp = System.currentTimeMillis() / 1000;


            // Defaults are one ad per day and 7200 seconds between ads. Server values replace
            // them, and a 0 from the server falls back to 1 ad and 2 hours.
            int nums = 1;
            long waitTime=7200;
            MainPageBanner mainPageBanner=WorkApp.getMainPageBanner();
            if(mainPageBanner!=null){
                nums=mainPageBanner.getAdIndexMax();
                waitTime=mainPageBanner.getAdIndexInterval();

                if(nums==0){
                    nums=1;
                }
                if(waitTime==0){
                    waitTime=2*3600;
                }
            }


            int haveShowCount = 0;//今天精确日期已经显示的次数
            long lastShow = 0;//最后一次展示的时间戳
            // The record has the form "date_lastShowSeconds_count". A record from another day, or
            // a value without "_", leaves count and last show at 0, so the first check of a day
            // can show an ad at once.
            if (count != null && count.contains("_")) {
                String[] params = count.split("_");
                String todayFormat = params[0];
                if (todayFormat.equals(today)) {
                    lastShow = new Long(params[1]);
                    haveShowCount = new Integer(params[2]);

                }
            }
            if (haveShowCount < nums) {
                // Example: with 3 allowed, a 7200 s wait, a stored record for today of last show
                // 1000 and count 1, and now at 9000, the gap is 8000 > 7200 and 1 < 3, so the
                // record becomes today_9000_2 and the ad loads.
                if (currentTimeStamp - lastShow > waitTime) {
                    SPUtils.getInstance().put("GlobalShowAdCount", today + "_" + currentTimeStamp + "_" + (haveShowCount + 1));
                    showAd();
                }
            }
        }
    }

    /**
     * True while the global banner dialog is open; cancel and confirm clear it.
     */
    boolean globalIsShowing = false;

    /**
     * True while a global image download is in progress; checkGlobalDownload reports "not ready"
     * while it is set.
     */
    boolean isDownloadPic = false;

    /**
     * Returns true only when every global banner image already exists as "<url hashCode>.jpg" in
     * the cache folder. Otherwise it starts downloading the first missing image and returns false,
     * leaving isDownloadPic set. The save step calls this method again, so missing images are
     * fetched one at a time until all exist.
     */
    private boolean checkGlobalDownload() {
        if (isDownloadPic) {
            return false;
        }
        boolean isDowload = true;
        isDownloadPic = true;
        List<AllBannerResp.BannerModel> list = WorkApp.globalBanner;
        System.out.println("全局图片====" + list.size());
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getImgUrl();

            int hashName = url.hashCode();
            boolean hasdowload = checkGlobalImageExist(hashName + ".jpg");
            if (!hasdowload) {
                downloadGlobalImage(url, hashName);
                isDowload = false;
                System.out.println("开始下载====" + url);
                break;
            }
        }
        if (isDowload) {
            isDownloadPic = false;
            System.out.println("没有需要下载====");
        }
        return isDowload;
    }

    private void downloadGlobalImage(String url, int hashcode) {
        // Glide loads the URL as a Bitmap. Success hands it to saveImageToGallery. Failure only
        // clears isDownloadPic, so the next check tries the same image again.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                saveImageToGallery(resource, hashcode);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                isDownloadPic = false;
            }
        });
    }

    /**
     * Copies the bitmap onto a new ARGB_8888 canvas first cleared with color 0, which is fully
     * transparent; the result has the same size as the input.
     */
    private Bitmap getBitmap(Bitmap bitmap) {
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0;
        final Paint paint = new Paint();
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;

    }

    /**
     * Writes into the app-private "healthpic" folder under getDir("healthCache"), the same path
     * checkGlobalImageExist looks in. The image is redrawn onto a transparent ARGB_8888 canvas and
     * compressed as PNG. It returns 2 after writing and -1 on an I/O error; both paths clear
     * isDownloadPic and call checkGlobalDownload to move on to the next missing image.
     */
    public int saveImageToGallery(Bitmap bmp, int hash) {
        String path = getDir("healthCache", MODE_PRIVATE).getAbsolutePath();
        File appDir = new File(path, "healthpic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String fileName = hash + ".jpg";
        System.out.println("开始下载====图片x====" + bmp.getWidth() + ",y====" + bmp.getHeight());
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        File file = new File(appDir, fileName);

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = 0;
        Paint paint = new Paint();
        canvas.drawColor(color);
        canvas.drawBitmap(bmp, 0, 0, paint);


        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // BufferedOutputStream，用于向fos写数据
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // 将Bitmap压缩成PNG编码，质量为100%存储
            output.compress(Bitmap.CompressFormat.PNG, 100, bos);


            bos.flush();
            bos.close();

            // Broadcasts a media scan request for the saved file path.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(file.getPath())));
            sendBroadcast(mediaScanIntent);
            isDownloadPic = false;
            checkGlobalDownload();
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
        isDownloadPic = false;
        checkGlobalDownload();
        return -1;
    }


    /**
     * Creates the cache folder if it is missing, so a lookup can also create the directory as a
     * side effect.
     */
    private boolean checkGlobalImageExist(String filename) {
        String path = getDir("healthCache", MODE_PRIVATE).getAbsolutePath();
        File appDir = new File(path, "healthpic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }


        File file = new File(appDir, filename);
        boolean isExite = file.exists();
        System.out.println("本地是否存在====" + filename + "====" + isExite + "====" + file.getAbsolutePath());
        return isExite;
    }

    private void requestPermission () {
    }


    /**
     * On tab 3, Back is turned into a non-sticky StudyBack event and this activity is not finished
     * here; on any other tab the default Back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (currentChoose.equals(TAB_3)) {
            EventBus.getDefault().post(new StudyBack());
        } else {
            super.onBackPressed();
        }
    }

    public void refreshLogin() {
    }



    /**
     * Applies only to logged-in users whose isHasExp is 0. The key "newUserDialog_<userId>" holds
     * the last date the dialog was shown, so it appears at most once per day for each user.
     */
    private void checkIsNewUser(){
        if (WorkApp.getShare().getBoolean("isLogin", false)) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            UserModel userModel = WorkApp.getUserMe();
            if (userModel.getIsHasExp() == 0) {
                String lastShow= SPUtils.getInstance().getString("newUserDialog_"+userModel.getUserId());
                if(lastShow==null||lastShow.length()==0){
                    showNewUserDialog(today);
                }else{
                    if(!lastShow.equals(today)){
                        showNewUserDialog(today);
                    }
                }
            }
        }
    }

    private void showNewUserDialog(String today){
        UserModel userModel = WorkApp.getUserMe();
        // The date is saved before showing, so a dialog the user dismisses still counts for today.
        SPUtils.getInstance().put("newUserDialog_"+userModel.getUserId(),today);
        NewUserDialog newUserDialog=new NewUserDialog(this);
        newUserDialog.show();
    }

    /**
     * Returns early only when the stored "lastDataActivity" equals today's date from
     * getYearMonthDay2; a missing or empty value falls through to the request. This method only
     * reads that entry, so the request runs on every resume until the entry holds today's date.
     */
    private void checkNoActivity(){
        if (!WorkApp.getShare().getBoolean("isLogin", false)) {
            return;
        }

        String lastDay = WorkApp.getShare().getDao("lastDataActivity", String.class);
        if (lastDay == null || StringUtils.isEmptyOrNull(lastDay)) {

        }else{
            if(StringUtils.getYearMonthDay2(System.currentTimeMillis()).equals(lastDay)){
                return;
            }
        }



        // Asks for page 1 with 20 per page and the active flag false; the dialog uses the
        // response's total count, not the page size.
        MyInviteReq req = new MyInviteReq();
        req.setActive(false);
        req.setPageNo(1);
        req.setPageSize(20);

        userService.inviteList("", req,
                new BaseHttpCallback<BasePageResp<MyInviteModel>>() {
                    @Override
                    public void onSuccess(BasePageResp<MyInviteModel> data) {
                        super.onSuccess(data);
                        int count = data.getCount();
                        if (count > 0) {
                            showActivityDialog(count);
                        }

                    }

                });

    }

    /**
     * Cancelling the dialog opens MyInviteFragment.
     */
    private void showActivityDialog(int count){
        ActivityTipDialog activityTipDialog=new ActivityTipDialog(this,count, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ToFragmentActivity.startActivity("MyInviteFragment", MainActivity.this);

            }
        });
        activityTipDialog.show();
    }


    /**
     * Loads interstitial slot "i1" at screen width minus 20 px; the listener methods are empty, so
     * nothing here reacts to load, show, click, close or error.
     */
    private void showAd(){
        int width= ScreenUtils.getScreenWidth()-20;
        AdSdk.getInstance().loadInterstitialAd(this,"i1",width, new AdSdk.InterstitialAdListener() {
            @Override
            public void onAdLoad(String s) {

            }

            @Override
            public void onAdShow(String s) {

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdClose(String s) {

            }

            @Override
            public void onError(String s, int i, String s1) {

            }
        });

    }


    private void receiveCoupon(String content) {
        // 去掉首尾的 ¥ 后按 "-" 拆分出推荐码、券码和 sku
        String contentStr=content.substring(1,content.length()-1);

        // The -1 limit keeps trailing empty parts, so input from getCopy always gives exactly
        // three entries: "¥R1-C2-¥" yields an empty sku, and "¥R1--S3¥" yields an empty code.
        String references[] = contentStr.split("-", -1);
        String referralCode = references[0];
        String code = references[1];
        String sku = references[2];
        CouponReq req = new CouponReq();
        req.setReferralCode(referralCode);
        req.setCode(code);
        req.setSku(sku);
        System.out.println("http查询====" + contentStr);
        // The clipboard is cleared before the request, so the same text is not offered again on
        // the next check even if the request fails.
        clearClipboard(this);

        // Success shows the coupon dialog with the response. An HTTP failure shows the server's
        // info text as a toast. Other errors go only to the base callback.
        userService.recieveCoupon("", req, new BaseHttpCallback<CouponResp>() {
            @Override
            public void onSuccess(CouponResp data) {
                super.onSuccess(data);
                System.out.println("http查询成功====" + data.getUrl());
                ReceiveCouponDialog receiveCouponDialog = new ReceiveCouponDialog(MainActivity.this, data);
                receiveCouponDialog.show();
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                MethodUtils.showToast(MainActivity.this, info);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);

            }
        });
    }
}
