/*
 * Callback that receives one integer progress value per update.
 */
package com.health.library.base.glide.image;

/**
 * 进度结果监听
 */

public interface ProgressListener {
    void onProgress(int progress);
}
