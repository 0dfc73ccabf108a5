package com.health.base.model;

/**
 * Turns a request envelope into the body the Retrofit methods take: the API reads the envelope
 * itself as JSON, so it is handed on as it is.
 */
public class HttpJsonData {

    public static BaseReq getReq(BaseReq baseReq) {
        return baseReq;
    }
}
