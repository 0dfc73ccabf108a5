/*
 * Serializable record pairing a long creation time with an integral value held as text; both are
 * stored and returned unchanged.
 */
package com.health.model;

import java.io.Serializable;

public class EquityDetailModel implements Serializable {
    private long createDate;
    private String integral;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
