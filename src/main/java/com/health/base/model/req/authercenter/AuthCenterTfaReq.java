/*
 * Shared request body for the header TFA step, holding the captcha id, business type and the token
 * issued after a successful TFA check, each as a string with plain accessors.
 */
package com.health.base.model.req.authercenter;

/**
 *
 * 头部Tfa公共
 */
public class AuthCenterTfaReq {

    /**
     * captchaId ~ 业务Id
     * bizType--业务类型
     * tfaToken ~ Tfa验证成功后获得的有效token
     **/
    private String captchaId;
    /**
     * No defaults are set, so an unset field reads as null.
     */
    private String bizType;
    private String tfaToken;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getTfaToken() {
        return tfaToken;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setTfaToken(String tfaToken) {
        this.tfaToken = tfaToken;
    }
}
