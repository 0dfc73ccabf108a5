/*
 * Acts as the process-wide application object, holding the live instance and a set of static
 * fields that screens read and write. onCreate stores the instance and runs initApp only once the
 * privacy dialog is agreed. initApp then sets up networking, image loading, the database, the ad
 * and chat SDKs and activity tracking, but only in the main package process. A persistent device
 * key is kept in memory, in preferences and in a signed file on external storage, and getUuid
 * reconciles the three. Cached models use one pattern: setters write through to getShare(), and
 * getters lazily reload from it when the static field is null.
 */
package com.health.manage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.czhj.devicehelper.DeviceHelper;
import com.czhj.devicehelper.oaId.helpers.DevicesIDsHelper;
import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.health.base.fragment.BaseSupportFragment;
import com.health.base.model.db.UserModel;
import com.health.base.model.resp.me.AllBannerResp;
import com.health.config.CustomGlideOptions;
import com.health.config.GlideImageLoader;
import com.health.config.UrlContants;
import com.health.event.GetOneNotiEvent;
import com.health.library.base.config.LanuageConfig;
import com.health.library.base.glide.glidesetting.GlideOptions;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.util.CMScreenUtils;
import com.health.library.base.util.LogUtils;
import com.health.model.resp.MainPageBanner;
import com.health.model.resp.study.IntegralConfigList;
import com.health.model.resp.study.StudyTypeList;
import com.health.view.dialog.PrivacyPolicyDialog;
import com.health.widget.MultiConfigure;
import com.hjq.toast.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.CMPersistentUtils;
import com.utils.ChatHelper;
import com.utils.LocalDataProvider;
import com.utils.MD5Util;
import com.utils.MethodUtils;
import com.utils.ProcessUtils;
import com.utils.StringUtils;
import com.utils.WebUtil;
import com.utils.umeng.UmengHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Every static helper here goes through workApp, so none may be called before onCreate has
 * assigned it.
 */
public class WorkApp extends MultiDexApplication {

    public static boolean authRet;
    public static String provinceCode;
    public static WorkApp workApp;
    public static String payNo;
    public static String changePhoneNo;
    /**
     * A new random value on each process start, unlike the device key from getUuid, which survives
     * reinstalls through the external file.
     */
    public static String appStringUuid = java.util.UUID.randomUUID().toString();
    public static boolean mainBanner;
    public static Boolean authSmsIsOn = false;
    public static int mScreenHeight;
    public static int mScreenWidth;
    public static boolean hasLoadVersion;
    public static boolean firstCamera;
    public static List<String> transferLog = new ArrayList<>();
    public static List<String> integralHistory = new ArrayList<>();

    public static MainPageBanner mainPageBanner;

    public static StudyTypeList studyTypeList;
    public static IntegralConfigList integralConfigModels;

    public static String globlbannerCount;
    public static List<AllBannerResp.BannerModel> globalBanner = new ArrayList<>();
    public static List<AllBannerResp.BannerModel> homeBanner = new ArrayList<>();
    public static List<AllBannerResp.BannerModel> topicBanner = new ArrayList<>();
    public static  AllBannerResp.BannerModel splashBannerModel;
    public static boolean hasShowtoExport;
    public static boolean hasShowtoImport;
    public static boolean goToBatchImport;
    public static boolean isOnActivityDevice;
    public static boolean isSplashFirst = true;
    /**
     * isFirstEnter，是否第一次进入首页
     */
    public static boolean isFirstEnter = true;
    public static boolean isTransfer;
    public static String deviceToken;
    public static long lastCreateWalletTime;
    public static String splashUrl;
    public static String scheme;
    public static int teamCanSend;
    public static String inviteCode;
    /**
     * Kept as a string and starts at "0" until something stores a real server time.
     */
    public static String currentServerTime = "0";
    public static String vp53VistiorId = "";
    private static String uuid;
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new MaterialHeader(context);
        });
        LogUtils.DEBUG = false;
    }

    /**
     * 缓存到本地
     */
    public static CMPersistentUtils getShare() {
        // Backed by the application instance, so the returned store is shared by all callers and
        // depends on workApp being set.
        return CMPersistentUtils.getInstance(workApp);
    }

    /**
     * Resolves the device key with this precedence: the signed external file, then the in-memory
     * value, then the "clientUUID" preference, then a freshly generated UUID. A file value that
     * differs from a non-null in-memory key replaces it in the HTTP layer and preferences. When
     * the file yields nothing, the chosen key is written back to the file, so the next call finds
     * it there.
     */
    public static String getUuid() {
        String localUUid = getLocalUUid();
        if (localUUid != null) {
            LogUtils.i("x_deviceKey=====查询到本地的localUUId" + localUUid);
            // Only a change is pushed on; on the first call uuid is still null, so the file value
            // is just adopted without rewriting preferences.
            if (uuid != null && !uuid.equals(localUUid)) {
                RxHttpManager.getInstance().setDeviceKey(localUUid);
                getShare().put("clientUUID", localUUid);
            }
            uuid = localUUid;
            return localUUid;
        }
        if (StringUtils.isEmptyOrNull(uuid)) {
            uuid = getShare().getString("clientUUID");
        }
        if (StringUtils.isEmptyOrNull(uuid)) {
            setUuid();
        }
        LogUtils.i("x_deviceKey=====查询不到本地的localUUId，生成新的uuid===" + uuid);
        saveUUIDTolocal();
        return uuid;
    }

    /**
     * 存外部文件
     */
    public static void saveUUIDTolocal() {
        // Uses the shared external storage root rather than app-private storage, so the file
        // outlives an uninstall; both the reader and the writer build this same path.
        String foldPath = Environment.getExternalStorageDirectory() + "/";
        String hdtFilePath = foldPath + "bwuu.txt";
        savetxtData(uuid, hdtFilePath);
    }
    /**
     * 记录当前界面
     */
    public final List<String> fragmentName = new ArrayList<>();

    public static void setCurrentFragment(String currentTag) {
        RxHttpManager.getInstance().setCurrentFragment(currentTag);
    }

    public static void onFragmentDestory(String nameTag) {
        RxHttpManager.getInstance().changeToCancle(nameTag);
    }

    /**
     * Generates a new random key and persists it under "clientUUID"; it also flips "isFirstOpen"
     * to false, so callers treating a missing key as a first launch see that only once.
     */
    public static void setUuid() {
        WorkApp.getShare().put("isFirstOpen", false);
        uuid = java.util.UUID.randomUUID().toString();
        getShare().put("clientUUID", uuid);
    }

    /**
     * Returns null both when the file is absent and when gettxtData rejects its contents, so
     * callers can't tell the two apart.
     */
    public static String getLocalUUid() {
        String foldPath = Environment.getExternalStorageDirectory() + "/";
        String hdtFilePath = foldPath + "bwuu.txt";
        File hdtFile = new File(hdtFilePath);
        if (hdtFile.exists()) {
            String localUUid = gettxtData(hdtFilePath);
            if (localUUid != null && localUUid.length() > 0) {
                return localUUid;
            }
        }
        return null;
    }

    /**
     * Writes {"value1": data, "value2": sign} as one JSON line, replacing any existing file. sign
     * = md5("health" + base64(data + Build.SERIAL + "health")), the same formula gettxtData
     * recomputes. Failures while creating or writing the file are swallowed, so the caller gets no
     * signal that saving failed.
     */
    private static void savetxtData(String data, String filepath) {
        FileOutputStream fOut = null;
        PrintStream os = null;
        JSONObject jsonObject = new JSONObject();//建立一个json对象
        // Mixing in Build.SERIAL ties the signature to the device, so a file copied to another
        // device fails the check in gettxtData.
        String android_id = Build.SERIAL + "health";
        String sign = data + android_id;
        sign = Base64.encodeToString(sign.getBytes(), Base64.NO_WRAP);
        sign = "health" + sign;
        sign = MD5Util.md5(sign);
        try {
            jsonObject.put("value1", data);
            jsonObject.put("value2", sign);
        } catch (Exception e) {
        }
        File file = new File(filepath);
        try {
            //存在则删除后重新创建文件
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                // 在指定的文件夹中创建文件
                file.createNewFile();
            }
            fOut = new FileOutputStream(file);
            os = new PrintStream(fOut);
            os.print(jsonObject.toString());
        } catch (Exception e) {
        } finally {
            try {
                if (null != fOut) {
                    fOut.close();
                }
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins all lines with no separator, then accepts value1 only if value2 matches the recomputed
     * signature. An empty file, a read error, non-JSON text or a mismatch all give null.
     */
    private static String gettxtData(String filepath) {
        StringBuilder result = new StringBuilder();
        try (FileInputStream fis = new FileInputStream(filepath)) {
            BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            String s = null;
            while ((s = br.readLine()) != null) {//使用readLine方法，一次读一行
                result.append(s);
            }
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String sResult = result.toString();
        if (sResult.length() == 0) {
            return null;
        } else {
            try {
                JSONObject jsonObject2 = new JSONObject(sResult);
                String value1 = jsonObject2.optString("value1");
                String value2 = jsonObject2.optString("value2");
                String android_id = Build.SERIAL + "health";
                // Example: value1 "abc" gives md5("health" + base64("abc" + serial + "health"));
                // any edit to value1 or value2 makes this comparison fail.
                if (value2.equals(MD5Util.md5("health" + Base64.encodeToString((value1 + android_id).getBytes(), Base64.NO_WRAP)))) {
                    return value1;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns null when the system gives no process list and "" when no entry has this pid;
     * initApp treats both as "not the main process" because neither equals the package name.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }
    @Override
    public void onCreate() {
        super.onCreate();
        workApp = this;
        // Until initApp runs, none of the SDK, HTTP or image setup below exists. It is public, so
        // it can be started once consent is given.
        if (PrivacyPolicyDialog.isAgress()) {
            initApp();
        }
    }

    public void initApp() {
        // Umeng pre-init runs in every process; whether the name contains "channel" decides the
        // flag and also ends setup in that process.
        String processName = getProcessName(this, android.os.Process.myPid());
        if(processName!=null && processName.contains("channel")){
            UmengHelper.getInstance().preInit(true);
            return;
        }else {
            UmengHelper.getInstance().preInit(false);
        }
        if(processName!=null && processName.contains("kmyas")){
            return;
        }
        String packageName = getPackageName();
        // Beyond this check only the process named exactly like the package continues; the rest of
        // setup must not run in helper processes.
        if (!packageName.equals(processName)) {
            return;
        }
        com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(this);
        Utils.init(this);
        // initLibrary comes before anything that sends requests, because it sets the device key,
        // version and cookie handling on RxHttpManager.
        initLibrary();

        System.out.println("-----" + processName + "-----" + packageName);
        if (packageName.equals(processName)) {
            setWebViewDataDirectory(this);
        }
        ToastUtils.init(this);
        //设置Toast的位置
        ToastUtils.setGravity(Gravity.TOP, 0, 20);
        // Built here rather than at field declaration, so getCustomGlideOptions returns null until
        // initApp has run.
        customGlideOptions = new CustomGlideOptions();
        MultiConfigure.setEmptyViewResId(R.layout.activity_empty);
        MultiConfigure.setLoadingViewResId(R.layout.activity_loading_new);
        MultiConfigure.setErrorViewResId(R.layout.activity_error);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().
                cacheInMemory(true).
                cacheOnDisk(true).
                build();

        // LIFO makes the most recently requested images load first. Only one size per image URI is
        // held in memory, and disk cache files are named by MD5 of the URI.
        ImageLoaderConfiguration imageConfig = new ImageLoaderConfiguration.
                Builder(this).
                defaultDisplayImageOptions(defaultOptions).
                threadPriority(Thread.NORM_PRIORITY).
                denyCacheImageMultipleSizesInMemory().
                diskCacheFileNameGenerator(new Md5FileNameGenerator()).
                tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(imageConfig);
        //获取屏幕尺寸
        mScreenHeight = CMScreenUtils.getScreenHeight(this);
        mScreenWidth = CMScreenUtils.getScreenWidth(this);
        LitePal.initialize(this);
        initBackgroundCallBack();
        initServiceChat();
        initWx();
        initAd();
        new DownAdManager().loadAdFromWeb();
    }

    private void initAd() {
        // The device key from getUuid is the ad user id. On success the OAID is fetched and stored
        // under "AdSdk_OAID" only when non-empty; a failed init is ignored.
        AdSdk.getInstance().init(getApplicationContext(), new AdConfig.Builder().appId("YOUR_ADSDK_APP_ID").userId(getUuid()).debug(false).build(),
                new AdSdk.InitListener() {
                    @Override
                    public void onSuccess() {
                        DeviceHelper.getOAID_API(WorkApp.getContext(),
                                new DevicesIDsHelper.AppIdsUpdater() {
                                    @Override
                                    public void OnIdsAvalid(String oaID) {
                                        if (!StringUtils.isEmptyOrNull(oaID)) {
                                            CMPersistentUtils.getInstance(WorkApp.getContext()).put("AdSdk_OAID", oaID);
                                            System.out.println("AdSdk.m2-----oaid-----" + oaID);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 非主进程时为WebView设置独立的数据目录后缀
     *
     * @param context
     */
    public void setWebViewDataDirectory(Context context) {
        // From Android P, one WebView data directory can't be shared by processes. So any process
        // other than the package one gets a suffix taken from its name after the last ':'.
        // Example: "com.health.manage:web" gives "web". Any error is only printed, so WebView
        // setup never stops app start.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = ProcessUtils.getProcessName(this);
                if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称,设置webView所在进程目录不共享
                    String processName2 = processName;
                    int lastIndexOf = processName2.lastIndexOf(":");
                    if (lastIndexOf != -1) {
                        processName2 = processName2.substring(lastIndexOf + 1);
                    }
                    WebView.setDataDirectorySuffix(processName2);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 定义应用程序当前活跃Activity数量变量
    int appCount = 0;
    // 定义应用程序进入后台标识
    Boolean isRunInBackground = true;

    /**
     * Switching screens starts the new activity before stopping the old one. Example: A open (1),
     * B starts (2), A stops (1), so the count never hits 0 and no background event fires. Only
     * when B also stops (0) is leaveApp called. AllActivity mirrors created and destroyed
     * activities for finishApp.
     */
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AllActivity.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
                if (isRunInBackground) {
                    back2App(activity);
                    LogUtils.i("进入前台=========:");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                    LogUtils.i("进入后台=========:");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AllActivity.removeActivity(activity);
            }
        });
    }

    /**
     * 应用程序进入前台
     */
    private void back2App(Activity activity) {
        isRunInBackground = false;
        // A sticky post, so a subscriber registered after the app returns to the foreground still
        // receives the latest GetOneNotiEvent.
        EventBus.getDefault().postSticky(new GetOneNotiEvent());
    }

    /**
     * 应用程序进入后台
     */
    private void leaveApp(Activity activity) {
        isRunInBackground = true;
    }

    /**
     * A separate private preferences file, "user_setting_data", distinct from the store behind
     * getShare().
     */
    public static SharedPreferences getCustomShare() {
        return workApp.getSharedPreferences("user_setting_data", Context.MODE_PRIVATE);
    }

    public static void initFragmentConfig() {
        Fragmentation.builder()
                // 显示栈视图,debug下初始为悬浮球
                .stackViewMode(2)
                .debug(false)
                .handleException(e -> LogUtils.e(e.toString()))
                .install();
    }

    private GlideOptions mGlideOptions;

    public GlideOptions getGlideOptions() {
        return mGlideOptions;
    }

    CustomGlideOptions customGlideOptions;

    public CustomGlideOptions getCustomGlideOptions() {
        return customGlideOptions;
    }

    public static String lastSplashAdTime;//最后一次展示开屏时间

    /**
     * Updates memory and the persisted copy together, so getLastSplashAdTime returns the new value
     * even after a restart.
     */
    public static void setLastSplashAdTime(String lastSplashAdTime1) {
        lastSplashAdTime = lastSplashAdTime1;
        getShare().saveDao("lastSplashAdTime", lastSplashAdTime1);
    }

    public static String getLastSplashAdTime() {
        if (lastSplashAdTime == null) {
            lastSplashAdTime = getShare().getDao("lastSplashAdTime", String.class);
        }
        return lastSplashAdTime;
    }

    public static String cacheSourceVersion;

    /**
     * Besides caching, the version is handed to RxHttpManager, so later requests carry it.
     */
    public static void setCacheSourceVersion(String cacheSourceVersion1) {
        getShare().saveDao("cacheSourceVersion", cacheSourceVersion1);
        cacheSourceVersion = cacheSourceVersion1;
        RxHttpManager.getInstance().setSouceVersion(cacheSourceVersion);
    }

    /**
     * Reloads when the field is null or empty and turns a missing stored value into "", so callers
     * never get null.
     */
    public static String getCacheSourceVersion() {
        if (StringUtils.isEmptyOrNull(cacheSourceVersion)) {
            cacheSourceVersion = getShare().getDao("cacheSourceVersion", String.class);
        }
        if (cacheSourceVersion == null) {
            cacheSourceVersion = "";
        }
        return cacheSourceVersion;
    }

    /**
     * Persists the list and keeps it as the one getStudyTypeList returns.
     */
    public static void setStudyTypeList(StudyTypeList modelList) {
        studyTypeList = modelList;
        getShare().saveDao("cachestudyTypeList", modelList);
    }

    public static StudyTypeList getStudyTypeList() {
        if (studyTypeList == null) {
            studyTypeList = getShare().getDao("cachestudyTypeList", StudyTypeList.class);
        }
        return studyTypeList;
    }

   /**
    * Persists the list and keeps it as the one getIntegralConfigModels returns, as with the
    * study list.
    */
   public static void setIntegralConfigModels(IntegralConfigList modelList) {
        integralConfigModels = modelList;
        getShare().saveDao("cacheintegralConfigList", modelList);
    }

    /**
     * Same lazy pattern as the study list: a null field is filled from "cacheintegralConfigList",
     * and null is returned if nothing was ever saved.
     */
    public static IntegralConfigList getIntegralConfigModels() {
        if (integralConfigModels == null) {
            integralConfigModels = getShare().getDao("cacheintegralConfigList", IntegralConfigList.class);
        }
        return integralConfigModels;
    }

    public static void setGloblbannerCount(String count) {
        globlbannerCount = count;
        getShare().saveDao("globalBannerCount", globlbannerCount);
    }

    /**
     * Only a null field triggers a reload; an empty string already in memory is returned as is.
     */
    public static String getGloblbannerCount() {
        if (globlbannerCount == null) {
            globlbannerCount = getShare().getDao("globalBannerCount", String.class);
        }
        return globlbannerCount;
    }

    public static void setMainPageBanner(MainPageBanner model) {
        mainPageBanner = model;
        getShare().saveDao("mainpagebanner", mainPageBanner);
    }

    public static MainPageBanner getMainPageBanner() {
        if (mainPageBanner == null) {
            mainPageBanner = getShare().getDao("mainpagebanner", MainPageBanner.class);
        }
        return mainPageBanner;
    }

    /**
     * 获取WorkApp实例
     */
    public static WorkApp getContext() {
        return workApp;
    }

    /**
     * Finishes every tracked activity, then relaunches the package's launch activity with
     * CLEAR_TOP so it starts a fresh stack. This is a restart within the same process, unlike
     * exitApp.
     */
    public static void reset() {
        AllActivity.finishApp();
        Intent intent = workApp.getPackageManager().getLaunchIntentForPackage(workApp.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        workApp.startActivity(intent);
    }

    public static void closeApp() {
        AllActivity.finishApp();
    }

    /**
     * Clears login state everywhere it is kept: the isLogin flag, the cached user (saved as null),
     * the HTTP token, biz type and captcha id, the stored cookies, and the chat account.
     */
    public static void logout() {
        WorkApp.getShare().put("isLogin", false);
        WorkApp.setUserMe(null);
        RxHttpManager.getInstance().setXToken("");
        RxHttpManager.getInstance().setBizType("");
        RxHttpManager.getInstance().setxCaptchaId("");
        getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE).edit().clear().apply();
        ChatHelper.getInstance().logOutChat();//退出登录也退出聊天账号
    }

    static public WorkApp getInstance() {
        return workApp;
    }

    static private UserModel userMe;

    /**
     * Saves the value even when it is null, so a logout also wipes the persisted user.
     */
    public static synchronized boolean setUserMe(UserModel userMe1) {
        userMe = userMe1;
        getShare().saveDao("user_alldata", userMe);
        if (userMe == null) {
            return true;
        }
        return true;
    }

    /**
     * Changes the app's resource locale and then syncs the other layers. isZn is true for every
     * language code except "en", RxHttpManager gets the code, and UrlContants rebuilds its URLs
     * for it.
     */
    public static void setLanguage(String languagleCode) {
        Resources resources = workApp.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = LocalDataProvider.getInstance().createLocale(languagleCode);
        resources.updateConfiguration(config, dm);
        LanuageConfig.isZn = !"en".equals(LocalDataProvider.getInstance().getLanguageCode());
        RxHttpManager.getInstance().setLanguage(LocalDataProvider.getInstance().getLanguageCode());
        UrlContants.getInstance().initUrl();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A system configuration change would reset the locale to the device default, so the
        // stored app language is applied again.
        setLanguage(LocalDataProvider.getInstance().getLanguageCode());
    }

    /**
     * Reloads from storage when the cached user is missing or has an empty userId, and falls back
     * to an empty UserModel. So this never returns null, and callers must check the id rather than
     * test for null.
     */
    public static UserModel getUserMe() {
        if (userMe == null || TextUtils.isEmpty(userMe.getUserId())) {
            try {
                userMe = getShare().getDao("user_alldata", UserModel.class);
            } catch (Exception e) {
                LogUtils.e("getUserMe", e.getMessage());
            }
        }
        if (userMe == null) {
            userMe = new UserModel();
        }
        return userMe;
    }

    /**
     * Sets the headers sent with every request: device key, version name and number, SDK version,
     * brand and model, and app type "0". It also installs a cookie jar that keeps login cookies in
     * the "cookie_share" preferences.
     */
    private void initLibrary() {
        RxHttpManager.getInstance().setDeviceKey(WorkApp.getUuid());
        RxHttpManager.getInstance().setVersionCode(MethodUtils.getAppVersionName());
        RxHttpManager.getInstance().setVersionCodeNumber(MethodUtils.getVersionCode());
        RxHttpManager.getInstance().setSdkVersion(MethodUtils.getSDKVersion());
        RxHttpManager.getInstance().setPhoneModel(Build.BRAND + " " + MethodUtils.getModel());
        RxHttpManager.getInstance().setAppType("0");
        RxHttpManager.getInstance().setCookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                String urlpath = url.url().toString();
                if (urlpath.endsWith("login") || urlpath.endsWith("getAuthCodeTokenStrict") || urlpath.endsWith("getAuthCodeToken") || urlpath.endsWith("register") || urlpath.endsWith("bindDeviceLogin")) {
                    LogUtils.i("拦截cookie---" + urlpath);
                    int i = 0;
                    if (cookies != null && cookies.size() > 0) {
                        SharedPreferences cookie_share = workApp.getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = cookie_share.edit();
                        // The old entries are cleared before writing, so a shorter new set leaves
                        // no stale cookie_keyN behind.
                        edit.clear().apply();
                        StringBuffer sb = new StringBuffer();
                        for (Cookie cookie : cookies) {
                            String name = cookie.name();
                            String value = cookie.value();
                            LogUtils.i("接收cookie---" + name);
                            i++;
                            edit.putString("cookie_key" + i, name + "=" + value);
                            if (!StringUtils.isEmpty(name + "=" + value)) {
                                sb.append(StringUtils.isEmpty(sb.toString()) ? "" : ";");
                                sb.append(name);
                            }
                            LogUtils.i(url + "-->" + "cookie_key" + i + ":" + name);
                        }
                        LogUtils.i("保存cookie---" + sb.toString());
                        edit.putInt("cookie_size", i);
                        edit.apply();
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                String urlpath = url.url().toString();
                if (urlpath.endsWith("login") || urlpath.endsWith("register") || urlpath.endsWith("bindDeviceLogin")) {
                    // 登录注册类请求清除已缓存的cookie
                    getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE).edit().clear().apply();
                    return new ArrayList<>();
                }
                List<Cookie> cookies_return = new ArrayList<>();
                StringBuffer sb = new StringBuffer();
                SharedPreferences cookie_share = getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
                int cookie_size = cookie_share.getInt("cookie_size", 0);
                for (int index = 1; index <= cookie_size; index++) {
                    String p = "cookie_key" + index;
                    String s = cookie_share.getString(p, "");
                    if (!StringUtils.isEmptyOrNull(s)) {
                        // The builder only collects the key names for the log line below; the
                        // cookie values are not logged.
                        sb.append(StringUtils.isEmpty(sb.toString()) ? "" : ";");
                        sb.append(p);
                        Cookie cookie = Cookie.parse(HttpUrl.get("https://api.health.example/"), s);
                        cookies_return.add(cookie);
                    }
                    LogUtils.i(sb.toString());
                }
                return cookies_return;
            }
        });
        WebUtil webUtil = WebUtil.singleton(getContext());
        RxHttpManager.getInstance().setSouceVersion(webUtil.versioncode);
    }

    private void initJgAd() {
    }

    private void initServiceChat() {
        // Starts the chat SDK with this Application as context; both callbacks only log, so a
        // failed init does not stop startup.
        VP53Manager.getInstance().initSDK("YOUR_VP53_ARG", "YOUR_VP53_ID", true, this, new InitCallback() {
            @Override
            public void onInitSuccess() {
                LogUtils.d(" VP53Manager onInitSuccess");
            }

            @Override
            public void onInitError(String error) {
                LogUtils.d(" VP53Manager onInitError:" + error);
            }
        });
    }

    /**
     * 缓存到本地
     */
    public static void setVp53VistiorId(String optString) {
        getShare().saveDao("cacheVp53Id", optString);
        vp53VistiorId = optString;
    }

    /**
     * Same pattern as the source version: reload when empty, and never return null.
     */
    public static String getVp53VistiorId() {
        if (StringUtils.isEmptyOrNull(vp53VistiorId)) {
            vp53VistiorId = getShare().getDao("cacheVp53Id", String.class);
        }
        if (vp53VistiorId == null) {
            vp53VistiorId = "";
        }
        return vp53VistiorId;
    }

    /**
     * Unlike closeApp, this also ends the processes after finishing the activities, and it resets
     * BaseSupportFragment's dialog flag first.
     */
    public static void exitApp() {
        BaseSupportFragment.isShowDialog = false;
        AllActivity.finishApp();
        killAppProcess();
    }

    /**
     * 退出进程
     */
    public static void killAppProcess() {
        // Kills every other process in the running list first, then this one. System.exit is
        // reached only if killing the current pid did not end it at once.
        ActivityManager mActivityManager = (ActivityManager) workApp.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static final String WX_ID = "YOUR_WX_APP_ID";//微信开放平台申请的APPID

    public IWXAPI api;

    /**
     * Registers the app with the WX API now, and again on each refresh broadcast, so registration
     * survives a restart of the client app.
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(this, WX_ID, true);
        api.registerApp(WX_ID);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(WX_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void addFragmentName() {

    }

    public static String getPhoneNo() {
        return "";
    }

    public static final String DIR_NAME_SHOW = "hdt";
    /**
     * The leading dot gives ".hdt", a hidden name on Unix-like file systems, next to the visible
     * "hdt".
     */
    public static final String DIR_NAME_HIDE = "." + DIR_NAME_SHOW;

}
