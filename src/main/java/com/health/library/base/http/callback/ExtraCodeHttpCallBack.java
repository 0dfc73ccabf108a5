/*
 * Callback variant adding a success hook for responses carrying extra codes.
 */
package com.health.library.base.http.callback;

public abstract class ExtraCodeHttpCallBack<T> extends HttpCallback<T> {
    public abstract void onExtraCodeSuccess(T model);
}
