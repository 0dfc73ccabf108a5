/*
 * Resolves the app language from the stored "language" preference, falling back to the system
 * locale's language code. It maps that code to a web query parameter and to a Locale.
 */
package com.utils;

import com.health.manage.WorkApp;

import java.util.LinkedHashMap;
import java.util.Locale;

public class LocalDataProvider {
    public static int currentLanguage;
    private static LocalDataProvider instance;
    private LinkedHashMap<String, String> language;

    private LocalDataProvider() {
    }

    public static LocalDataProvider getInstance() {
        if (instance == null) {
            synchronized (LocalDataProvider.class) {
                if (instance == null) {
                    instance = new LocalDataProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 获取语言，未设置时取系统语言
     */
    public String getLanguageCode() {
        // An empty or missing preference falls back to the system language, e.g. "fr" on a French
        // device.
        String language = WorkApp.getShare().getString("language");
        if (StringUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        return language;
    }

    /**
     * 获取webView参数
     */
    public String getWebSuffix() {
        // Only "en" maps to en-US; every other code, including "fr", gives "?lang=zh-CN".
        return "?lang=".concat("en".equals(getLanguageCode()) ? "en-US" : "zh-CN");
    }

    /**
     * Same mapping, with '&' for URLs that already carry a query string.
     */
    public String getWebSuffixWithAnd() {
        return "&lang=".concat("en".equals(getLanguageCode()) ? "en-US" : "zh-CN");
    }

    /**
     * 创建locale
     *
     * @param lang
     * @return
     */
    public Locale createLocale(String lang) {
        Locale locale;
        // Empty or null input gives the system default locale, while any unlisted code falls
        // through to simplified Chinese.
        if (StringUtils.isEmptyOrNull(lang)) {
            locale = Locale.getDefault();
        } else {
            switch (lang) {
                case "zh": {
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                }
                case "en": {
                    locale = Locale.ENGLISH;
                    break;
                }
                default: {
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                }
            }
        }
        return locale;
    }
}
