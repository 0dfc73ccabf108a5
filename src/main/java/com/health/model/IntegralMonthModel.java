/*
 * Bean holding one month's figures: integral, expended integral and charge, all as Strings.
 * IntegralMainResp pages a list of these, and IntegralMonthResp carries one as its month header.
 */
package com.health.model;

public class IntegralMonthModel {
    private String month;
    private String integral;
    private String expendIntegral;
    private String charge;

    /**
     * Leaves every field null.
     */
    public IntegralMonthModel() {}

    /**
     * Sets only the month. The three amount fields stay null until they are set separately.
     */
    public IntegralMonthModel(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getExpendIntegral() {
        return expendIntegral;
    }

    public void setExpendIntegral(String expendIntegral) {
        this.expendIntegral = expendIntegral;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
