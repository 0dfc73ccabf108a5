package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.health.base.model.MinersUtils;
import com.health.manage.WorkApp;

import okhttp3.HttpUrl;

public class CookieUtils {

    /**
     * 获取cookie
     *
     * @return
     */
    public String getCookie() {
        // Cookies are stored as "cookie_size" plus entries "cookie_key1" to "cookie_keyN",
        // numbered from 1.
        SharedPreferences sp = WorkApp.getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
        int cookie_size = sp.getInt("cookie_size", 0);
        //读取数据
        StringBuilder cookie = new StringBuilder();
        for (int i = 1; i <= cookie_size; i++) {
            String key = "cookie_key" + i;
            String cookieStr = sp.getString(key, "");
            // Every entry is followed by ';', including the last one. For example, "a=1" and "b=2"
            // give "a=1;b=2;". A missing entry adds a bare ";".
            cookie.append(cookieStr + ";");
        }
        return cookie.toString();
    }

    /**
     * The cookie for a picture at url: the session goes only to the app's own servers (its API
     * hosts, or the server setting that replaces them), never to another host that content names.
     */
    public String getCookie(String url) {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        String host = target == null ? "" : target.host();
        String server = System.getProperty("health.server");
        boolean own = host.equals("api.health.example") || host.equals("api.service.example")
                || server != null && server.length() > 0 && host.equals(HttpUrl.get(server).host());
        return own ? getCookie() : "";
    }

    /**
     * 获取catId
     *
     * @return
     */
    public String getCookieOneCatPre() {
        SharedPreferences sp = WorkApp.getContext().getSharedPreferences("cookie_share", Context.MODE_PRIVATE);
        int cookie_size = sp.getInt("cookie_size", 0);
        //读取数据
        StringBuilder cookie = new StringBuilder();
        String cookieKey = MinersUtils.getCookieKey();
        // If several entries contain the key, the last one wins. The result is empty when none
        // match.
        for (int i = 1; i <= cookie_size; i++) {
            String key = "cookie_key" + i;
            String cookieStr = sp.getString(key, "");
            int first = cookieStr.indexOf(cookieKey);
            if (!StringUtils.isEmpty(cookieStr) && first != -1) {
                // Drops the entry up to and including cookieKey and keeps the text up to the
                // first '.', or to the end when there is none. For example, key "k=" and entry
                // "k=abc.def" give "abc".
                String str = cookieStr.substring(first + cookieKey.length(), cookieStr.length());
                int last = str.indexOf(".");
                String cookieCatPre = last == -1 ? str : str.substring(0, last);
                cookie = new StringBuilder(cookieCatPre);
            }
        }
        return cookie.toString();
    }
}
