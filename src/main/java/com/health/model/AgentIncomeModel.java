/*
 * Plain bean that carries a date, an income amount and a platform subsidy, all as Strings, so
 * formatting is done before they reach here. AgentMainResp uses this type for its list15Day field
 * and for the rows it inherits from BasePageResp.
 */
package com.health.model;

public class AgentIncomeModel {
    //日期
    private String grantDate;
    //收益
    private String charge;
    //平台补贴
    private String regionalDevelop;

    public String getGrantDate() {
        return grantDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getRegionalDevelop() {
        return regionalDevelop;
    }

    public void setRegionalDevelop(String regionalDevelop) {
        this.regionalDevelop = regionalDevelop;
    }
}
