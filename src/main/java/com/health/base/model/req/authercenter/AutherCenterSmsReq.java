/*
 * Request for checking a verification code: captcha id, business type, the int vType, the code
 * vCode and the target value, all held without validation.
 */
package com.health.base.model.req.authercenter;

/**
 *
 * 验证码校验参数
 */
public class AutherCenterSmsReq {

    private String captchaId;

    private String bizType;

    /**
     * Reads 0 when never set; CheckInputCodeReq and BaseNewUserReq use 1 and 2 for their own
     * vType.
     */
    private int vType;

    private String vCode;

    private String value;

    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getBizType() {
        return bizType;
    }

    public int getvType() {
        return vType;
    }

    public String getValue() {
        return value;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
