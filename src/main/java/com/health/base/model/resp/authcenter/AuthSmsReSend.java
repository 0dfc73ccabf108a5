/*
 * Carries the bizType, captchId and token values together as one request object for the auth
 * center. All three are fixed at construction and can be changed afterwards through their setters.
 */
package com.health.base.model.resp.authcenter;

/**
 * 认证中心请求参数
 */
public class AuthSmsReSend {

    private String bizType;
    private String captchId;
    private String token;

    public String getBizType() {
        return bizType;
    }

    public String getCaptchId() {
        return captchId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCaptchId(String captchId) {
        this.captchId = captchId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each argument is stored without any checks, so null or empty values reach any code that
     * later reads them.
     */
    public AuthSmsReSend(String bizType, String captchId, String token) {
        this.bizType = bizType;
        this.captchId = captchId;
        this.token = token;
    }
}
