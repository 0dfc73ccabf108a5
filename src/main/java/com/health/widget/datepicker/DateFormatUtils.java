package com.health.widget.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a time in milliseconds into display text.
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * For example 1700000000000L gives "2023-11-15", or "2023-11-15 06:13" with showSpecificTime
     * (device time zone UTC+8).
     */
    public static String long2Str(long timestamp, boolean showSpecificTime) {
        String pattern = showSpecificTime ? DATE_TIME_PATTERN : DATE_PATTERN;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
