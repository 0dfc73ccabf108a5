package com.health.library.base.glide.glidesetting;

/**
 * Glide settings handed out by WorkApp.getGlideOptions().
 */
public class GlideOptions {
}
