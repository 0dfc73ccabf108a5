package com.health.base.model.resp.authcenter;

import java.io.Serializable;

/**
 * Posted sticky once the SMS check of the auth center succeeds; data is a JSON text that the web
 * page receives as the argument of its callback.
 */
public class AuthSmsWeb implements Serializable {

    private String data;

    public AuthSmsWeb(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
