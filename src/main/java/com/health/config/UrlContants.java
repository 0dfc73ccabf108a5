package com.health.config;

import com.health.library.base.config.LanuageConfig;

/**
 * Addresses of the web pages the app opens itself. initUrl() rebuilds them for the current
 * language (LanuageConfig.isZn), so it runs again after every language change.
 */
public class UrlContants {
    private static final String WEB_HOST = "https://www.health.example/";

    private static UrlContants instance;

    /**
     * 隐私政策
     */
    private String privacy;
    /**
     * 用户协议
     */
    private String user_ant;

    private UrlContants() {
        initUrl();
    }

    public static UrlContants getInstance() {
        if (instance == null) {
            synchronized (UrlContants.class) {
                if (instance == null) {
                    instance = new UrlContants();
                }
            }
        }
        return instance;
    }

    public void initUrl() {
        String lang = LanuageConfig.isZn ? "zh-CN" : "en-US";
        privacy = WEB_HOST + "privacy-policy.html?lang=" + lang;
        user_ant = WEB_HOST + "user-agreement.html?lang=" + lang;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getUser_ant() {
        return user_ant;
    }
}
