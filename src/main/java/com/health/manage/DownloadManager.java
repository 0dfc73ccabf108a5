/*
 * Each updateVersion call fetches the version model and keeps it in versionModel, which
 * showResDialog, offerApp and godownload then read. The web bundle is checked before the app, so a
 * pending bundle update hides an app update until a later check. While resDialog exists, a fresh
 * reply goes to that dialog instead of starting a new choice. The dialog's cancel and success
 * callbacks clear resDialog.
 */
package com.health.manage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.health.library.base.http.manager.RxHttpManager;
import com.health.service.http.BaseHttpCallback;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.ApkDownloadUtil;
import com.utils.MethodUtils;
import com.utils.StringUtils;
import com.utils.WebUtil;

/**
 * Checks the update info (IUpdateService). A newer web bundle than the installed one is
 * installed through UpdateResDialog and WebUtil; a newer app is offered and, once storage may be
 * written, downloaded through ApkDownloadUtil. The caller hears the outcome through its
 * UICallBackDao: onPermission when storage must be granted first (then godownload), onSuccess
 * when a bundle is installed, onFailure with the reason, onFininsh when the check is over.
 */
public class DownloadManager {
    public static final String UPDATE_URL = "https://api.health.example/public/version/android";

    private final Context context;
    /**
     * When true, a check that finds nothing new shows the "latest" toast; otherwise it ends
     * silently.
     */
    private final boolean showLatestTip;
    private final UICallBackDao callBack;
    /**
     * Null until the first successful reply.
     */
    private VersionModel versionModel;
    private UpdateResDialog resDialog;

    public DownloadManager(Context context, boolean showLatestTip, UICallBackDao callBack) {
        this.context = context;
        this.showLatestTip = showLatestTip;
        this.callBack = callBack;
    }

    public void updateVersion() {
        // A new service is built on every call, including the retries the bundle dialog asks for.
        IUpdateService service = RxHttpManager.getInstance().getRetrofit("https://api.health.example/").create(IUpdateService.class);
        RxHttpManager.getInstance().startHttp("DownloadManager", service.getUpdateInfo(UPDATE_URL), new BaseHttpCallback<VersionModel>() {
            @Override
            public void onSuccess(VersionModel model) {
                versionModel = model;
                if (model != null) {
                    // The server's app version: MainActivity reads the clipboard for a coupon only
                    // while it is not newer than this build.
                    WorkApp.getShare().put("serverVersion", String.valueOf(model.getVersionCode()));
                }
                // The cases are tried in order: an open dialog takes the reply, then a newer
                // bundle, then a newer app. Example: a bundle version "12" against an installed
                // "10" opens the bundle dialog even when the app is also older.
                if (resDialog != null) {
                    resDialog.setVersion(model);
                } else if (model != null && toInt(model.getRes_version()) > toInt(WebUtil.singleton(context).versioncode)) {
                    showResDialog();
                } else if (model != null && model.getVersionCode() > MethodUtils.getVersionCode()) {
                    offerApp();
                } else {
                    if (showLatestTip) {
                        MethodUtils.showToast(context, MethodUtils.getString(R.string.update_latest));
                    }
                    // Only this branch ends the check at once; the other branches end it through
                    // their dialog callbacks.
                    callBack.onFininsh();
                }
            }

            @Override
            public void onHttpFail(int code, String data, String info) {
                super.onHttpFail(code, data, info);
                // The server's info text is passed to the caller as the failure reason, and then
                // the check ends.
                callBack.onFailure(info);
                callBack.onFininsh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error while the bundle dialog is open also makes the dialog show its
                // no-network state.
                if (resDialog != null) {
                    resDialog.showNotNetError();
                }
                callBack.onFailure(MethodUtils.getString(R.string.timeout));
                callBack.onFininsh();
            }
        });
    }

    private void showResDialog() {
        resDialog = new UpdateResDialog(context, new UpdateResDialog.UpdateResVersion() {
            @Override
            public void cancel() {
                resDialog = null;
                callBack.onFininsh();
            }

            @Override
            public void error() {
                // Runs the whole check again; because resDialog is still set, the new reply goes
                // to the open dialog.
                updateVersion();
            }

            @Override
            public void success() {
                resDialog = null;
                // Records the bundle version WebUtil now holds before telling the caller the
                // update succeeded.
                WorkApp.setCacheSourceVersion(WebUtil.singleton(context).versioncode);
                callBack.onSuccess(0);
                callBack.onFininsh();
            }

            @Override
            public void reloadGet() {
                updateVersion();
            }
        });
        resDialog.show();
        // versionModel is the reply just stored in onSuccess, which checked it for null before
        // calling here.
        resDialog.setVersion(versionModel);
    }

    private void offerApp() {
        // versionModel is not null here, because offerApp runs only from the branch that checked
        // the model; a forced update passes false as the last argument.
        new ConfirmDialog(context, MethodUtils.getString(R.string.update_app_title, versionModel.getVersionName()),
                versionModel.getContent(), new DialogListener() {
            @Override
            public void confirm() {
                // Without write access to external storage, the caller is told to obtain it and
                // then call godownload; the check stays open until then.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    godownload();
                } else {
                    callBack.onPermission();
                }
            }

            @Override
            public void cancel() {
                callBack.onFininsh();
            }
        }, !versionModel.isForceUpdate()).show();
    }

    /**
     * Downloads the offered app; MainActivity calls it again once storage may be written.
     */
    public void godownload() {
        // Returns without calling back when no reply has arrived or the reply names no APK.
        if (versionModel == null || StringUtils.isEmptyOrNull(versionModel.getApkUrl())) {
            return;
        }
        ApkDownloadUtil.singleton().downloadApk(context, versionModel.getApkUrl(), callBack);
    }

    /**
     * Example: "15" gives 15, while null, "" or "1.2" give 0, because parseInt throws and the
     * catch takes every exception.
     */
    private static int toInt(String version) {
        try {
            return Integer.parseInt(version);
        } catch (Exception e) {
            return 0;
        }
    }
}
