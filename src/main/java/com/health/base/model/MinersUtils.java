/*
 * Builds a constant cookie key prefix: the sid cookie name followed by s%3A.
 */
package com.health.base.model;

public class MinersUtils {
    public static String getCookieKey() {
        StringBuilder builder = new StringBuilder("yuewuyang.sid=");
        builder.append("s%3A");
        return builder.toString();
    }
}
