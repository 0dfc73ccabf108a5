package com.health.base.model.resp.me;

import java.io.Serializable;

/**
 * Response of a TFA check; also posted sticky to the web pages, which pass token to their
 * callback.
 */
public class TfaTokenResp implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
