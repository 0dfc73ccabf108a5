package com.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context in the language the user chose, for attachBaseContext.
 */
public class LanguageUtils {

    /**
     * language is a code such as "zh" or "en"; LocalDataProvider maps it to a locale.
     */
    public Context setLanguage(Context context, String language) {
        Locale locale = LocalDataProvider.getInstance().createLocale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
