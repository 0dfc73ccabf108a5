/*
 * Serializable holder of six strings: name, cardNo, idNo, phone, agencyId and pwd. It keeps them
 * as given, checks neither format nor presence, and each is null until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class WithdrawReq implements Serializable {
    /**
     * Every field is a String, so values such as cardNo and idNo keep any leading zeros the caller
     * passes in.
     */
    private String name;
    private String cardNo;
    private String idNo;
    private String phone;
    private String agencyId;
    private String pwd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
