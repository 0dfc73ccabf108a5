/*
 * Serializable holder of one phone string given to the only constructor, which can be replaced
 * later through its setter.
 */
package com.health.model.req;

import java.io.Serializable;

public class ChangePhoneReq implements Serializable {
    private String phone;

    public ChangePhoneReq(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
