/*
 * Holds two boolean flags, isExits and isMine, and both are false until they are set.
 */
package com.health.base.model.resp.user;

public class VerifyPhoneAndEmailExistsResp {
    private boolean isExits;
    private boolean isMine;

    public boolean isExits() {
        return isExits;
    }

    /**
     * These accessors follow the JavaBean boolean pattern, so the bean properties are named exits
     * and mine rather than isExits and isMine.
     */
    public void setExits(boolean exits) {
        isExits = exits;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }
}
