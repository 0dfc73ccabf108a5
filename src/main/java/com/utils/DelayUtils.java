package com.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A timer whose ticks run on the main thread. stop() cancels the ticks still to come.
 */
public class DelayUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long count;

    public interface DelayCallBack {
        /**
         * curSec counts the ticks so far, starting at 1.
         */
        void onTick(long curSec);
    }

    /**
     * The first tick comes after delay ms; with repeat, a tick follows every period ms until
     * stop(). Starting again replaces the running timer.
     */
    public void start(long delay, long period, boolean repeat, DelayCallBack callBack) {
        stop();
        count = 0;
        task = new Runnable() {
            @Override
            public void run() {
                count++;
                if (repeat) {
                    handler.postDelayed(this, period);
                } else {
                    task = null;
                }
                callBack.onTick(count);
            }
        };
        handler.postDelayed(task, delay);
    }

    public void stop() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
