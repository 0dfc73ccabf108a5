/*
 * Serializable result object that bundles a count xLen, a list of image strings, a token, a relay
 * codeToken and a nested CodeModelRes, plus two int markers that start at -1. Callers fill it
 * through setters and read it back through getters; nothing is computed or checked.
 */
package com.health.base.model.imagecode;

import java.io.Serializable;
import java.util.List;

public class IndentifyRes implements Serializable {

    private int xLen;

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through getImgs.
     */
    private List<String> imgs;

    public int getxLen() {
        return xLen;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setxLen(int xLen) {
        this.xLen = xLen;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    private String token;

    private CodeModelRes codeModel;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Starts at -1, as codeType does, so an object whose setter was never called can be told apart
     * from one set to 0.
     */
    private int noCaptcha = -1;

    public int getNoCaptcha() {
        return noCaptcha;
    }

    public void setNoCaptcha(int noCaptcha) {
        this.noCaptcha = noCaptcha;
    }


    /**
     * 用于封装 其他中转的信息
     */
    private String codeToken;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    /**
     * 验证码类型
     */
    private int codeType = -1;


    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public CodeModelRes getCodeModel() {
        return codeModel;
    }

    public void setCodeModel(CodeModelRes codeModel) {
        this.codeModel = codeModel;
    }
}
