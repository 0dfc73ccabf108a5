/*
 * Serializable holder of three strings: referralCode, code and sku. It only stores and returns
 * them, and the default constructor leaves each null until it is set.
 */
package com.health.model.req;

import java.io.Serializable;

public class CouponReq implements Serializable {
    private String referralCode;
    private String code;
    private String sku;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
