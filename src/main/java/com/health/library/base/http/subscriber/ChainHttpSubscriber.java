/*
 * An RxJava subscriber that turns a BaseResultEntity stream into HttpCallback calls. onNext
 * re-serializes the result with Gson, parses it as a JSONObject, and routes it to onSuccess or
 * onHttpFail by its "status" field. onError separates interceptor-built failures from other
 * throwables. Each path ends with onFinish, and every callback is skipped when the callback is
 * null.
 */
package com.health.library.base.http.subscriber;

import com.google.gson.Gson;
import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.http.exception.CreateInterceptorException;
import com.health.library.base.http.model.BaseResultEntity;
import com.health.library.base.util.LogUtils;

import org.json.JSONObject;

import rx.Subscriber;

public class ChainHttpSubscriber<T> extends Subscriber<BaseResultEntity<T>> {

    private HttpCallback mCallback;

    public ChainHttpSubscriber(HttpCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCompleted() {
        LogUtils.i("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        try {
            LogUtils.i(e != null ? e.getMessage() : "");

            // The exception message is a JSON-encoded BaseResultEntity, so its code and info
            // become an HTTP failure instead of a raw error.
            if (e instanceof CreateInterceptorException) {
                String message = ((CreateInterceptorException) e).getMessage();
                BaseResultEntity resultEntity = new Gson().fromJson(message, BaseResultEntity.class);
                if (canCallback()) {
                    mCallback.onHttpFail(resultEntity.getCode(), "", resultEntity.getInfo());
                    mCallback.onFinish();
                }
            } else {
                if (canCallback()) {
                    mCallback.onError(e);
                    mCallback.onFinish();
                }
            }

        } catch (Throwable throwable) {
            // This also catches a malformed message that fails Gson parsing; onFinish is then not
            // called.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseResultEntity<T> tBaseResultEntity) {

        try {

            if (canCallback()) {
                // A code of -1 is reported as failure 300, with info used for both message
                // arguments, and the method stops before any parsing.
                if (tBaseResultEntity.getCode() == -1) {

                    mCallback.onHttpFail(300, tBaseResultEntity.getInfo(), tBaseResultEntity.getInfo());
                    mCallback.onFinish();
                    return;
                }
                String jsonData = new Gson().toJson(tBaseResultEntity.getResult());

                JSONObject jo = null;
                try {
                    jo = new JSONObject(jsonData);
                    // The optX getters return "" or 0 for missing keys, so a result without
                    // "status" is treated as success.
                    String status = jo.optString("status");
                    String error = jo.optString("error");
                    String errorMessage = jo.optString("error_message");
                    int errorCode = jo.optInt("error_code");
                    if (status.equals("error")) {
                        mCallback.onHttpFail(errorCode, error, errorMessage);
                    } else {
                        mCallback.onSuccess(jo);
                    }
                } catch (Exception e) {
                    // A result that is not a JSON object (for example a bare string or array)
                    // lands here as an error. onFinish below still runs.
                    mCallback.onError(e);
                }

                mCallback.onFinish();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private boolean canCallback() {
        return mCallback != null ? true : false;
    }
}
