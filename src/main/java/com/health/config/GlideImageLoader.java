/*
 * Implements the image picker's loader with Glide, turning each local path into a file Uri and
 * tying the request to the calling activity. Thumbnails and previews differ only in their request
 * options, and cache clearing goes through the app context.
 */
package com.health.config;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.health.manage.WorkApp;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads the image picker's local pictures through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Thumbnails are scaled to the width and height the picker passes, then centre-cropped to
        // fill the cell.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions().override(width, height).centerCrop())
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Previews keep the picture's own size and skip the disk cache, so no copy of the local
        // file is written there.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context, so no activity is needed; only the memory cache is
        // cleared, and the disk cache stays.
        Glide.get(WorkApp.getContext()).clearMemory();
    }
}
