/*
 * Runtime permission helpers. The array form of checkPermission collects the permissions not yet
 * granted, requests only those in one system prompt and returns true only when none are missing.
 * The storage check asks for write and read external storage and is used when the home screen
 * first opens. toFileDetailDeal handles the answer for request code 1031: a grant calls
 * listener.agree, while a denial shows a dialog that either asks again or calls listener.refuse.
 */
package com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.health.manage.R;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean checkPermission(Activity context, String permission) {
        if (context == null) {
            // A null activity counts as granted, so the array form will not try to request
            // anything for it.
            return true;
        }

        int hasPermission = ActivityCompat.checkSelfPermission(context, permission);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     *
     * @param activity
     * @param permission
     * @param requestCode
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Skips the request when the activity is finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // Unlike the single-permission form, this one does not check the activity's state.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    public static boolean stroageCheckPermission(Activity mActivity, int requestCode) {
        return checkPermission(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    public static boolean checkPermission(Activity mActivity, String[] permissions, int requestCode) {
        List<String> noPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(mActivity, permission)) {//没权限
                noPermissions.add(permission);
            }
        }
        if (noPermissions.size() > 0) {
            String[] applyPermission = new String[noPermissions.size()];
            noPermissions.toArray(applyPermission);
            requestPermission(mActivity, applyPermission, requestCode);
            // False means a request is now pending, and the answer arrives later in the activity's
            // permission result callback.
            return false;
        } else {
            return true;
        }

    }

    /**
     * 首页第一次进入的判断权限时机
     *
     * @param mActivity
     * @param requestCode
     * @return
     */
    public static boolean homeCheckPermission(Activity mActivity, int requestCode) {
        /**
         * 存储权限
         */
        return stroageCheckPermission(mActivity, requestCode);
    }


    public static void toFileDetailDeal(Activity mActivity, int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        // Only code 1031 is handled, and only the first grant result is checked.
        if (requestCode == 1031) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//表示允许授权写sd卡
                if (listener != null)
                    listener.agree();
            } else {
                new ConfirmDialog(mActivity, MethodUtils.getString(R.string.string_warn), MethodUtils.getString(R.string.download_no_permission), MethodUtils.getString(R.string.continue_apply), MethodUtils.getString(R.string.permission_btn_cancel),
                        new DialogListener() {
                            @Override
                            public void cancel() {
                                if (null != listener)
                                    listener.refuse();
                            }

                            @Override
                            public void confirm() {
                                /**
                                 * 重新申请存储权限
                                 */
                                PermissionUtils.homeCheckPermission(mActivity, 1031);
                            }
                        }).show();
            }
        }
    }


    /**
     * Receives the outcome of the storage permission flow in toFileDetailDeal; refuse runs only
     * when the user cancels the warning dialog.
     */
    public interface PermissionListener {
        void agree();

        void refuse();
    }


}
