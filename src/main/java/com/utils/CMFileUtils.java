package com.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * File helpers.
 */
public class CMFileUtils {

    /**
     * A byte count as text: 512 gives "512B", 1536 gives "1.50KB", 5242880 gives "5.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        } else {
            return df.format(size / (1024d * 1024 * 1024)) + "GB";
        }
    }
}
