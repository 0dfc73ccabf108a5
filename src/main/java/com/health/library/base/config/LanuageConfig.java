package com.health.library.base.config;

import java.util.Locale;

/**
 * The language the app shows. It starts as the system language (the app's language while none is
 * chosen, see LocalDataProvider.getLanguageCode); WorkApp sets it on a change: every language code
 * other than "en" counts as Chinese.
 */
public class LanuageConfig {
    public static boolean isZn = !"en".equals(Locale.getDefault().getLanguage());
}
