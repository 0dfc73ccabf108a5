package com.health.base.model.imagecode;

import java.io.Serializable;
import java.util.List;

/**
 * Asks for an image code (captchaId, bizType, phoneUUID, captchaType), and also carries the
 * user's taps (codeParam) from the check views to AuthImageDialog as a sticky event.
 */
public class GetImageCodeTokenReq implements Serializable {

    private String captchaId;
    private String bizType;
    private String phoneUUID;
    private String captchaType;
    private String account;
    private int codeType;
    /**
     * Turned into JSON and encoded by AuthImageDialog before it is sent as a string in
     * ValiImageCodeTokenReq.
     */
    private CodeParamBean codeParam;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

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

    public String getCaptchaType() {
        return captchaType;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public CodeParamBean getCodeParam() {
        return codeParam;
    }

    public void setCodeParam(CodeParamBean codeParam) {
        this.codeParam = codeParam;
    }

    /**
     * The tapped points in view pixels, with the width (pw) and height (ph) of the image view they
     * were taken on.
     */
    public static class CodeParamBean implements Serializable {

        private int pw;
        private int ph;
        private List<PPointBean> pPoint;

        public int getPw() {
            return pw;
        }

        public void setPw(int pw) {
            this.pw = pw;
        }

        public int getPh() {
            return ph;
        }

        public void setPh(int ph) {
            this.ph = ph;
        }

        public List<PPointBean> getPPoint() {
            return pPoint;
        }

        public void setPPoint(List<PPointBean> pPoint) {
            this.pPoint = pPoint;
        }

        /**
         * One tap, in the order tapped.
         */
        public static class PPointBean implements Serializable {

            private int x;
            private int y;

            public PPointBean(int x, int y) {
                this.x = x;
                this.y = y;
            }

            public int getX() {
                return x;
            }

            public void setX(int x) {
                this.x = x;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }
        }
    }
}
