/*
 * A plain data holder with getters and setters for verification-related values: a two-factor id, a
 * business type, a captcha id and type, a title, a token, a flag and a check type. It has no logic
 * of its own.
 */
package com.health.library.base.http.model;

public class ExtraData {
    private String tfaId;
    private String bizType;
    private String captchaId;
    private String captchaType;
    private String titleStr;

    /**
     * Unset string fields stay null. Unset numeric and boolean fields default to 0 and false.
     */
    private String token;
    /**
     * The accessors are named isBizApi() and setBizApi(boolean) rather than following the field
     * name. HttpSubscriber reads this flag on result code 2123 to decide whether to wait and
     * replay the request.
     */
    private boolean isBizApi;
    private int captchaCheckType;

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTfaId() {
        return tfaId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setTfaId(String tfaId) {
        this.tfaId = tfaId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public boolean isBizApi() {
        return isBizApi;
    }

    public void setBizApi(boolean bizApi) {
        isBizApi = bizApi;
    }

    public int getCaptchaCheckType() {
        return captchaCheckType;
    }

    public void setCaptchaCheckType(int captchaCheckType) {
        this.captchaCheckType = captchaCheckType;
    }
}
