/*
 * Carries the GRC response token for a Google check as one string field with a plain getter and
 * setter.
 */
package com.health.base.model.req.authercenter;

/**
 * Google校验参数
 */
public class AutherCenterGoogleCodeReq {

    private String responseToken;//(GRC token)

    public String getResponseToken() {
        return responseToken;
    }

    public void setResponseToken(String responseToken) {
        this.responseToken = responseToken;
    }
}
