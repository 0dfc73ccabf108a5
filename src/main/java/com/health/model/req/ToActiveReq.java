/*
 * Serializable holder of a list of user ids and a payPwd string. The constructor takes only the
 * list, so payPwd stays null until its setter is called.
 */
package com.health.model.req;

import java.io.Serializable;
import java.util.List;

public class ToActiveReq implements Serializable {
    private List<String> userIds;
    private String payPwd;

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getUserIds.
     */
    public ToActiveReq(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
