/*
 * Converts dp values to pixels using the screen density.
 */
package com.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values instead of truncating.
        return (int) (dipValue * scale + 0.5f);
    }
}
