/*
 * Serializable holder of a url, a remark, a cost and an expireAt value. cost is kept as a String,
 * so no arithmetic is done on it here.
 */
package com.health.model.resp;

import java.io.Serializable;

public class CouponResp implements Serializable {
    private String url;
    private String remark;
    private String cost;
    /**
     * A long whose unit is not given here; it reads 0 until set.
     */
    private long expireAt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }
}
