/*
 * Serializable holder of two strings, adId and appid, stored and returned as given with no checks;
 * both are null until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class IntegralVideoReq implements Serializable {
    private String adId;
    private String appid;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
