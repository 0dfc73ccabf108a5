package com.utils.umeng;

import com.health.library.base.util.LogUtils;

/**
 * The push set-up hook of the app. No push SDK is part of this build, so the pre-init is only
 * recorded and logged.
 */
public class UmengHelper {
    private static UmengHelper instance;

    private boolean preInited;
    private boolean channelProcess;

    private UmengHelper() {
    }

    public static UmengHelper getInstance() {
        if (instance == null) {
            synchronized (UmengHelper.class) {
                if (instance == null) {
                    instance = new UmengHelper();
                }
            }
        }
        return instance;
    }

    /**
     * isChannel is true in the push ("channel") process, false in the others.
     */
    public void preInit(boolean isChannel) {
        preInited = true;
        channelProcess = isChannel;
        LogUtils.i("UmengHelper", "preInit channel process: " + isChannel);
    }
}
