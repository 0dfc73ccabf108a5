/*
 * An event object carrying two flags. HttpSubscriber posts it and also subscribes to it, and uses
 * it to decide whether a request paused for verification is replayed or dropped.
 */
package com.health.library.base.http.model;

public class VerifyCodeEvent {
    private boolean isBizApi;
    private boolean clearOldRequest;

    /**
     * clearOldRequest is left false here. A waiting HttpSubscriber that receives such an event
     * replays its request.
     */
    public VerifyCodeEvent(boolean isBizApi) {
        this.isBizApi = isBizApi;
    }

    public VerifyCodeEvent(boolean isBizApi, boolean clearOldRequest) {
        this.isBizApi = isBizApi;
        this.clearOldRequest = clearOldRequest;
    }

    public boolean isBizApi() {
        return isBizApi;
    }

    public boolean isClearOldRequest() {
        return clearOldRequest;
    }

    public void setBizApi(boolean bizApi) {
        isBizApi = bizApi;
    }

    public void setClearOldRequest(boolean clearOldRequest) {
        this.clearOldRequest = clearOldRequest;
    }
}
