package com.health.library.base.config;

/**
 * The language the app shows. WorkApp sets it: every language code other than "en" counts as
 * Chinese.
 */
public class LanuageConfig {
    public static boolean isZn = true;
}
