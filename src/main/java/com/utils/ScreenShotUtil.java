/*
 * Captures a view into a bitmap and saves it as a PNG file, reporting the outcome through an
 * optional listener. Builder collects the context, view, bitmap config, directory and file name,
 * and build() creates the ScreenShotUtil and starts MyTask at once. MyTask draws the view on the
 * calling thread in onPreExecute, writes and recycles the bitmap in doInBackground, and calls
 * success or fail in onPostExecute. Because the task starts inside build(), setOnListener must be
 * called on the returned object before onPostExecute runs, or no callback is made.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能描述:将view截取成bitmap
 */
public class ScreenShotUtil {
    private OnListener mOnListener;

    /**
     * Private, so instances come only from Builder.build().
     */
    private ScreenShotUtil() {
    }

    public ScreenShotUtil setOnListener(OnListener onListener) {
        mOnListener = onListener;
        return this;
    }

    public interface OnListener {
        void success(String filePath);

        void fail();
    }

    public static class Builder {
        Context mContext;
        View mView;
        /**
         * Used only for the ScrollView capture; the plain view path copies the drawing cache,
         * which keeps that bitmap's own format.
         */
        Bitmap.Config mConfig = Bitmap.Config.RGB_565;
        /**
         * Both defaults are computed when the Builder is created: a download folder under external
         * storage, and the current time in milliseconds as the file name.
         */
        String mDir = Environment.getExternalStorageDirectory() + "/download";
        String mName = System.currentTimeMillis() + "";
        private ScreenShotUtil mScreenShotUtil;
        private String imgSuffix = ".png";

        public Builder(Context context, View view) {
            mContext = context;
            mView = view;
        }

        public Builder setConfig(Bitmap.Config config) {
            mConfig = config;
            return this;
        }

        public Builder setDir(String dir) {
            mDir = dir;
            return this;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public ScreenShotUtil build() {
            mScreenShotUtil = new ScreenShotUtil();
            new MyTask().execute();
            return mScreenShotUtil;
        }

        /**
         * Turns the drawing cache on with a zero background colour, copies the cached bitmap, then
         * restores both settings. A cache built with a non-zero background is destroyed first so
         * it is rebuilt with the new colour. Returns null if no cache can be built.
         */
        private Bitmap getBitmapByView(View view) {
            view.clearFocus();
            view.setPressed(false);
            boolean willNotCacheDrawing = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(0);
            if (color != 0) {
                view.destroyDrawingCache();
            }
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                view.setWillNotCacheDrawing(willNotCacheDrawing);
                view.setDrawingCacheBackgroundColor(color);
                return null;
            }
            // A copy is needed because destroyDrawingCache below releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCacheDrawing);
            view.setDrawingCacheBackgroundColor(color);
            return bitmap;
        }

        private Bitmap getBitmapByScrollView(ScrollView view) {
            // The height is the sum of the children's heights, so the bitmap covers the whole
            // scrollable content rather than only the visible area; the width is the ScrollView's
            // own width.
            int i, h = 0;
            for (i = 0; i < view.getChildCount(); i++) {
                h += view.getChildAt(i).getHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, mConfig);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }

        @SuppressLint("StaticFieldLeak")
        class MyTask extends AsyncTask<Void, Void, Boolean> {
            private Bitmap mBitmap;

            @Override
            protected void onPreExecute() {
                // The capture runs here, on the thread that called execute, where views are drawn;
                // only file writing is left to the background thread.
                if (mView instanceof ScrollView) {
                    ScrollView scrollView = (ScrollView) mView;
                    mBitmap = getBitmapByScrollView(scrollView);
                } else {
                    mBitmap = getBitmapByView(mView);
                }
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                Bitmap bitmap = mBitmap;
                boolean result = false;
                File dirFile = new File(mDir);
                if (!dirFile.exists()) {
                    // The mkdirs result is not checked; a directory that could not be made makes
                    // FileOutputStream throw, and the catch below handles that.
                    dirFile.mkdirs();
                }
                File imgFile = new File(mDir, mName + imgSuffix);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imgFile);
                    // PNG is lossless, so the quality value has no effect; result becomes true
                    // only when compress reports success.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                        result = true;
                    }
                } catch (Exception e) {
                    // Any exception, including one from a null capture, deletes the partly written
                    // file and leaves result false.
                    imgFile.delete();
                    e.printStackTrace();
                } finally {
                    // The bitmap is recycled whether or not writing succeeded, so it cannot be
                    // used after the task.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //扫描已保存的图片
                Uri uri = Uri.fromFile(imgFile);
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                // This broadcast is sent even when saving failed.
                mContext.sendBroadcast(scannerIntent);
                return result;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (mScreenShotUtil.mOnListener != null) {
                    if (aBoolean) {
                        // The reported path is rebuilt from the same directory, name and suffix
                        // that created the file.
                        mScreenShotUtil.mOnListener.success(mDir + "/" + mName + imgSuffix);
                    } else {
                        mScreenShotUtil.mOnListener.fail();
                    }
                }
            }
        }
    }
}
