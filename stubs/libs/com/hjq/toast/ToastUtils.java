// Stand-in for com.hjq.toast.ToastUtils, written from how this app uses it: shows messages as
// android.widget.Toast, from any thread, at the gravity set with setGravity. A new message replaces
// the one still showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * Must be called once (in Application.onCreate) before show.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Where the following toasts show; yOffset in px.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(@StringRes int id) {
        checkInit();
        show(sApplication.getText(id));
    }

    /**
     * Empty or null text shows nothing.
     */
    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        sToast.setGravity(sGravity, sXOffset, sYOffset);
        sToast.show();
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
