/*
 * Plain data holder for one list row: private fields, each with a getter and setter that store and
 * return the value as given, with no checks or conversion. It is Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field changes that value, and copies serialized before the change will then fail to read back.
 */
package com.health.model;

import java.io.Serializable;

/**
 * One row of the income, development-income and withdrawal lists.
 */
public class AgentDevelopModel implements Serializable {
    /**
     * Creation time in milliseconds, shown as a date.
     */
    private long createDate;
    /**
     * Money values (amount here, charge and reward below) are held as text, so any sum or
     * comparison must parse them first; a null stays null.
     */
    private String amount;
    private String cardNo;
    private String stateString;
    private String charge;
    /**
     * Empty or null for a development-income row; set for a buyer order row.
     */
    private String sku;
    private int sellOut;
    private String buyerName;
    /**
     * Order time in milliseconds.
     */
    private long createAt;
    private String reward;
    /**
     * Order state: 0 not received, 1 received, 2 cancelled.
     */
    private int state;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getStateString() {
        return stateString;
    }

    public void setStateString(String stateString) {
        this.stateString = stateString;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getSellOut() {
        return sellOut;
    }

    public void setSellOut(int sellOut) {
        this.sellOut = sellOut;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getState() {
        return state;
    }

    /**
     * There is no range check, so any int is kept. A row that never calls this keeps 0, the same
     * value as the first listed state.
     */
    public void setState(int state) {
        this.state = state;
    }
}
