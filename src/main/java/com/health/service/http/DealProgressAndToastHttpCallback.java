package com.health.service.http;

import android.app.Activity;

import com.health.manage.R;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;

import rx.Observable;

/**
 * Shows the progress dialog while the call runs, hides it when the call finishes, and toasts
 * the server's message on a failure and a timeout message on an error.
 */
public class DealProgressAndToastHttpCallback<T> extends BaseHttpCallback<T> {
    private final Activity activity;

    public DealProgressAndToastHttpCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Observable observable) {
        PDialogUtil.startProgress(activity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        MethodUtils.showToast(activity, MethodUtils.getString(R.string.timeout));
    }

    @Override
    public void onHttpFail(int code, String data, String info) {
        super.onHttpFail(code, data, info);
        MethodUtils.showToast(activity, info);
    }

    @Override
    public void onFinish() {
        PDialogUtil.stopProgress();
    }
}
