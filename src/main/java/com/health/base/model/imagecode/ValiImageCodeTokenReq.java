/*
 * Request carrying the inputs for an image-code check: business type, phone UUID, account, an int
 * codeType and the strings codeParam, captchaType and type. Every field is set and read through
 * plain accessors with no validation, so nulls and empty strings pass through unchanged.
 */
package com.health.base.model.imagecode;

/**
 *
 *  图形验证
 */
public class ValiImageCodeTokenReq {

    private String bizType;//业务

    private String phoneUUID;//手机uuid

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPhoneUUID() {
        return phoneUUID;
    }

    public void setPhoneUUID(String phoneUUID) {
        this.phoneUUID = phoneUUID;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getCodeParam() {
        return codeParam;
    }

    public void setCodeParam(String codeParam) {
        this.codeParam = codeParam;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    /**
     * Unlike IndentifyRes.codeType this has no -1 start, so an unset value reads as 0.
     */
    private int codeType;

    private String codeParam;

    private String captchaType;

    private String  account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

}
