package com.health.config;

/**
 * The app's own Glide settings, made once by WorkApp.initApp() and handed out by
 * WorkApp.getCustomGlideOptions().
 */
public class CustomGlideOptions {
}
