package com.health.service;

import com.health.base.model.BaseReq;
import com.health.library.base.http.manager.RxHttpManager;

import retrofit2.Retrofit;

/**
 * Base of the API services: builds the Retrofit service T for a host and the request envelope.
 */
public abstract class HealthBaseService<T> {
    /**
     * The API host; the IUserService paths are absolute, so this only serves as Retrofit's base.
     */
    public static final String HOST = "https://api.service.example/";

    /**
     * The service for the default host.
     */
    protected T getIService() {
        return getIService(HOST);
    }

    protected abstract T getIService(String url);

    protected Retrofit getRetrofit(String url) {
        return RxHttpManager.getInstance().getRetrofit(url);
    }

    /**
     * A new envelope stamped with the time of the request; the caller sets url and data.
     */
    protected BaseReq getBaseReq() {
        BaseReq baseReq = new BaseReq();
        baseReq.setTimeStamp(System.currentTimeMillis());
        return baseReq;
    }
}
