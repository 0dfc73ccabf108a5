package com.health.service.http;

import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.util.LogUtils;

/**
 * HttpCallback with every step optional: callers override what they handle and call super.
 * Failures and errors are logged here; showing them is the caller's choice.
 */
public class BaseHttpCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T model) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("http error: " + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onHttpFail(int code, String data, String info) {
        LogUtils.w("http fail " + code + ": " + info);
    }

    @Override
    public void onFinish() {
    }
}
