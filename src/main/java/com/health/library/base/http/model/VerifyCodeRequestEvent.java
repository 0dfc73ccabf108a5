package com.health.library.base.http.model;

/**
 * Posted by HttpSubscriber on code 2123: the server asks for a verification. data is the reply's
 * extraData (an ExtraData) as JSON.
 */
public class VerifyCodeRequestEvent {
    private String data;

    public VerifyCodeRequestEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
