/*
 * Serializable holder of one token string, given to the only constructor and replaceable through
 * its setter.
 */
package com.health.model.req;

import java.io.Serializable;

public class UpdateTokenReq implements Serializable {
    private String token;

    public UpdateTokenReq(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
