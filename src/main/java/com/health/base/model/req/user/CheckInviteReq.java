package com.health.base.model.req.user;

import java.io.Serializable;

/**
 * Invite code to check before it is bound to the user.
 */
public class CheckInviteReq implements Serializable {

    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
