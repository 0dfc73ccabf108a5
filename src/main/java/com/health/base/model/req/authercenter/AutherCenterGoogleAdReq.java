/*
 * Holds a single adToken string for the Google login flow, set and read without checks.
 */
package com.health.base.model.req.authercenter;

/**
 *
 * 针对google登陆流程
 * adToken
 */
public class AutherCenterGoogleAdReq {

    private String adToken;

    public String getAdToken() {
        return adToken;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }
}
