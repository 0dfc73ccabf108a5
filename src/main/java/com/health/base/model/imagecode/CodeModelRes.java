/*
 * Serializable holder for a recognition screenshot: two doubles pw and ph, a full base image
 * string, a rule text and a text count. Each of these is reached through a plain getter and setter
 * with no checks.
 */
package com.health.base.model.imagecode;

import java.io.Serializable;

/**
 *
 * 识别截图
 */
public class CodeModelRes implements Serializable {

    /**
     * Kept as given; neither setter checks range or sign, so negative or zero values pass through.
     */
    private double pw;
    private double ph;
    private String baseImg;//完整图片

    public double getPw() {
        return pw;
    }

    public void setPw(double pw) {
        this.pw = pw;
    }

    public double getPh() {
        return ph;
    }

    public void setPh(double ph) {
        this.ph = ph;
    }

    public String getBaseImg() {
        return baseImg;
    }

    public void setBaseImg(String baseImg) {
        this.baseImg = baseImg;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getTextLenth() {
        return textLenth;
    }

    public void setTextLenth(int textLenth) {
        this.textLenth = textLenth;
    }

    private String des;//规则
    private int textLenth;//文字数量

}
