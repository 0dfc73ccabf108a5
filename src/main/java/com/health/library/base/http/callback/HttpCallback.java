/*
 * Abstract request callback with hooks for success, error, HTTP failure and completion.
 */
package com.health.library.base.http.callback;

import rx.Observable;

public abstract class HttpCallback<T> {
    public abstract void onSuccess(T model);

    public abstract void onError(Throwable e);

    public abstract void onHttpFail(int code, String data, String info);

    public abstract void onFinish();

    /**
     * Receives the scheduled Observable before subscription; does nothing unless overridden.
     */
    public void onSuccess(Observable observable) {
    }
}
