/*
 * Converts BaseResultEntity responses into HttpCallback calls and handles a verification-code
 * challenge. Code 1 is success. Other codes become localized failures. Code 2123 posts a
 * VerifyCodeRequestEvent instead of failing, and for business APIs it parks the original
 * Observable and registers on EventBus. When a VerifyCodeEvent arrives, the request is replayed
 * through RxHttpManager.startHttpByAuth unless the event asks to clear old requests. The token,
 * biz type and captcha id held in RxHttpManager are shared state, cleared after replayed or
 * authorized requests and after codes 5011 and 2099.
 */
package com.health.library.base.http.subscriber;

import com.google.gson.Gson;
import com.health.library.base.config.LanuageConfig;
import com.health.library.base.http.callback.ExtraCodeHttpCallBack;
import com.health.library.base.http.callback.HttpCallback;
import com.health.library.base.http.exception.CreateInterceptorException;
import com.health.library.base.http.manager.RxHttpManager;
import com.health.library.base.http.model.BaseResultEntity;
import com.health.library.base.http.model.VerifyCodeEvent;
import com.health.library.base.http.model.VerifyCodeRequestEvent;
import com.health.library.base.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;

public class HttpSubscriber<T> extends Subscriber<BaseResultEntity<T>> {
    private HttpCallback mCallback;
    private Observable observable;
    private String nameTag;
    /**
     * Non-null only while this subscriber waits for verification. It marks the instance as the one
     * that should react to VerifyCodeEvent.
     */
    private Observable reUpObservable;
    private boolean isBizApi = true;
    private boolean isAuth = false;

    public HttpSubscriber(HttpCallback callback, Observable observable, String nameTag) {
        mCallback = callback;
        this.observable = observable;
        this.nameTag = nameTag;

    }

    /**
     * Marks this request as authorized, so the shared credentials are cleared once it errors or
     * returns.
     */
    public void setAuth() {
        this.isAuth = true;
    }

    @Override
    public void onCompleted() {
        LogUtils.i("onCompleted");
    }

    @Override
    public void onError(Throwable e) {

        // After an authorized or replayed request, the one-time token, biz type and captcha id are
        // reset to empty so later requests do not reuse them.
        if (reUpObservable != null || isAuth) {
            RxHttpManager.getInstance().setXToken("");
            RxHttpManager.getInstance().setBizType("");
            RxHttpManager.getInstance().setxCaptchaId("");
        }
        try {
            LogUtils.i(e != null ? e.getMessage() : "");

            if (e instanceof CreateInterceptorException) {
                String message = ((CreateInterceptorException) e).getMessage();
                BaseResultEntity resultEntity = new Gson().fromJson(message, BaseResultEntity.class);
                if (canCallback()) {
                    mCallback.onHttpFail(resultEntity.getCode(), "", resultEntity.getInfo());
                    mCallback.onFinish();
                }
            } else {
                if (e instanceof HttpException) {
                    // HTTP status 599 is reported as a failure with code 599 and empty texts, not
                    // passed to onError.
                    if (((HttpException) e).code() == 599) {
                        mCallback.onHttpFail(599, "", "");
                        mCallback.onFinish();
                    } else if (canCallback()) {
                        mCallback.onError(e);
                        mCallback.onFinish();
                    }
                } else if (canCallback()) {
                    mCallback.onError(e);
                    mCallback.onFinish();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseResultEntity<T> tBaseResultEntity) {

        if (reUpObservable != null || isAuth) {
            RxHttpManager.getInstance().setXToken("");
            RxHttpManager.getInstance().setBizType("");
            RxHttpManager.getInstance().setxCaptchaId("");
        }
        try {

            if (canCallback()) {
                int errorCode = tBaseResultEntity.getCode();
                if (errorCode == 1) {

                    // An extra code of -1 means plain success. Any other extra code goes to
                    // onExtraCodeSuccess, but only when the callback implements
                    // ExtraCodeHttpCallBack.
                    if (tBaseResultEntity.getExtraCode() == -1) {
                        mCallback.onSuccess(tBaseResultEntity.getData());
                    } else if (mCallback instanceof ExtraCodeHttpCallBack) {
                        ((ExtraCodeHttpCallBack) mCallback).onExtraCodeSuccess(tBaseResultEntity.getData());
                    } else {
                        mCallback.onSuccess(tBaseResultEntity.getData());
                    }
                } else {


                    if (errorCode == 5011) {
                        RxHttpManager.getInstance().setXToken("");
                        RxHttpManager.getInstance().setBizType("");
                        RxHttpManager.getInstance().setxCaptchaId("");
                    }

                    if (errorCode == 2099) {
                        RxHttpManager.getInstance().setXToken("");
                        RxHttpManager.getInstance().setBizType("");
                        RxHttpManager.getInstance().setxCaptchaId("");
                    }


                    // A localized _info takes precedence: its Chinese or English text is chosen by
                    // LanuageConfig.isZn. The plain info string is used only when _info is null.
                    String errorMsg;
                    if (tBaseResultEntity.get_info() != null) {
                        if (LanuageConfig.isZn) {
                            errorMsg = tBaseResultEntity.get_info().getZh_CN();
                        } else {
                            errorMsg = tBaseResultEntity.get_info().getEn();
                        }
                    } else {
                        errorMsg = tBaseResultEntity.getInfo();
                    }

                    String data = "";
                    try {
                        if (tBaseResultEntity.getData() != null) {
                            data = new Gson().toJson(tBaseResultEntity.getData());
                        }

                        // For these three codes, the callback receives the serialized extra data
                        // instead of the data payload. Serialization errors are swallowed, so data
                        // stays "" or whatever was set before the failure.
                        if (errorCode == 2105 || errorCode == 2123 || errorCode == 9014) {
                            data = new Gson().toJson(tBaseResultEntity.getExtraData());
                        }
                    } catch (Exception e) {
                    }


                    // Code 2123 never reaches onHttpFail. The verification request is posted
                    // instead, and onFinish still runs below.
                    if (errorCode == 2123) {

                        isBizApi = tBaseResultEntity.getExtraData().isBizApi();

                        if (isBizApi) {
                            // Posted before this instance registers, so it reaches only earlier
                            // waiting subscribers. Because clearOldRequest is true, they drop
                            // their pending requests without replaying.
                            EventBus.getDefault().post(new VerifyCodeEvent(true, true));
                            reUpObservable = observable;
                            // onVerifyCodeEvent is sticky, so a VerifyCodeEvent already held
                            // sticky by the bus is delivered on registration.
                            EventBus.getDefault().register(HttpSubscriber.this);
                        }
                        EventBus.getDefault().post(new VerifyCodeRequestEvent(data));
                    } else {
                        mCallback.onHttpFail(errorCode, data, errorMsg);
                    }
                }

                mCallback.onFinish();
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Runs on the main thread. Removing the sticky event and unregistering make each waiting
     * subscriber handle at most one event. The replay reuses the original observable and callback
     * under the same name tag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVerifyCodeEvent(VerifyCodeEvent event) {
        if (reUpObservable == null) return;

        EventBus.getDefault().removeStickyEvent(event);
        EventBus.getDefault().unregister(this);

        if (!event.isClearOldRequest()) {
            RxHttpManager.getInstance().startHttpByAuth(nameTag, observable, mCallback);
        }


    }

    private boolean canCallback() {
        return mCallback != null ? true : false;
    }
}
