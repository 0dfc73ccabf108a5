/*
 * Wraps android.util.Log under a shared tag. Each level has a one-argument form that passes that
 * tag and a two-argument form that checks DEBUG before printing.
 */
package com.health.library.base.util;

import android.util.Log;

/**
 * Log output of the app. Nothing is printed unless DEBUG is true (WorkApp turns it off).
 */
public class LogUtils {
    /**
     * Public and static, so setting it once silences every level.
     */
    public static boolean DEBUG = true;

    private static final String TAG = "health";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf prints a null message as "null" instead of handing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
