/*
 * Loads an image URL into an ImageView with Glide, cropped to a circle, and shows the same failure
 * drawable both while loading and when the load fails.
 */
package com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.health.manage.R;

public class GlideUtils {
    public static void loadChatImage(final Context mContext, String imgUrl, final ImageView targetView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img_failed)
                .error(R.drawable.default_img_failed)
                .circleCrop();
        Glide.with(mContext).load(imgUrl).apply(options).into(targetView);
    }
}
