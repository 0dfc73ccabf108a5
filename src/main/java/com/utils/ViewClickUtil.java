package com.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ViewClickUtil {
    private static final long DIFF = 500;

    private static long lastClickTime;
    private static int lastClickId = -1;

    /**
     * True when any click came less than 500 ms after the previous one.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    /**
     * True when the same id was clicked less than 500 ms before. A click on another id is never
     * a double click.
     */
    public static boolean isFastDoubleClick(int id) {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (lastClickId == id && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastClickId = id;
        return false;
    }
}
