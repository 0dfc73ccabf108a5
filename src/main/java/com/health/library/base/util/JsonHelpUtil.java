package com.health.library.base.util;

import com.google.gson.GsonBuilder;

/**
 * The Gson set-up shared by the HTTP layer and the image captcha.
 */
public class JsonHelpUtil {

    /**
     * Returns a new builder, so each caller can add its own settings before create().
     */
    public static GsonBuilder formatGson() {
        return new GsonBuilder();
    }
}
