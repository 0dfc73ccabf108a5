package com.health.library.base.http.model;

/**
 * Server clock in milliseconds, posted by RxHttpManager from the Server-Curr-Mills header.
 */
public class ServerTimeEvent {
    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
