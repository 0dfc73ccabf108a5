/*
 * Carries user profile values as one request object: a head image, a custom nickname, two address
 * strings and an invite code. Each value has its own getter and setter, and none depends on
 * another.
 */
package com.health.base.model.resp.user;

public class ModifyReq {
    /**
     * Every field starts as null and changes only through its setter, so a request can carry some
     * values while leaving the others unset.
     */
    private String headImg;
    private String customNickname;
    private String privateBtdAddress;
    private String bitriceAddress;
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCustomNickname() {
        return customNickname;
    }

    public void setCustomNickname(String customNickname) {
        this.customNickname = customNickname;
    }

    public String getPrivateBtdAddress() {
        return privateBtdAddress;
    }

    public void setPrivateBtdAddress(String privateBtdAddress) {
        this.privateBtdAddress = privateBtdAddress;
    }

    public String getBitriceAddress() {
        return bitriceAddress;
    }

    public void setBitriceAddress(String bitriceAddress) {
        this.bitriceAddress = bitriceAddress;
    }
}
