package com.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The one progress dialog of the app. A new startProgress closes the one still showing.
 */
public class PDialogUtil {
    private static ProgressDialog progressDialog;

    public static void startProgress(Context context) {
        startProgress(context, "", false);
    }

    public static void startProgress(Context context, String message) {
        startProgress(context, message, false);
    }

    /**
     * Does nothing for an activity that is finishing, since its window can no longer show a
     * dialog.
     */
    public static void startProgress(Context context, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        stopProgress();
        try {
            ProgressDialog dialog = new ProgressDialog(context);
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            progressDialog = dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when no dialog is showing.
     */
    public static void stopProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                // The window of the dialog's activity is already gone.
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    public static boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
