/*
 * Describes one pledge order as a flat set of fields: its order id, amount and priority terms,
 * payment and redeem details, status, and an attached log. Nearly all values are strings kept
 * exactly as received, apart from the three int codes autoRedeem, payType and status. Each field
 * is read and written through its own getter and setter. No method checks or converts any value,
 * and no field depends on another.
 */
package com.health.base.model.resp.me;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance also serializes the log field, so the List and Map objects
 * placed there must themselves be serializable, or writing the object fails.
 */
public class PledgeOrder implements Serializable {
    private String orderId; //订单id
    /**
     * Amounts, rates and dates in this class are strings, so any arithmetic, comparison or date
     * parsing has to happen in the code that reads them.
     */
    private String amount;//质押数量
    /**
     * isPriority is a string rather than a boolean, so callers must compare its text value instead
     * of testing it directly.
     */
    private String isPriority;
    private String priorityDisRate;

    private String priorityRate;

    private String priorityAmount;
    private String priorityDisSd;
    private String priorityDisEd;
    private String dockingAmount;
    /**
     * An int field left unset reads as 0, not null, so an absent autoRedeem or payType cannot be
     * told apart from an explicit 0.
     */
    private int autoRedeem;
    private String payDate;
    //质押地址
    private String bindAddr;
    //解押日期
    private String redeemDate;
    private int payType;
    //状态 0撤销委托 1等待配队分组 2匹配成功待发款 3质押已返回 4质押收益押金返回
    private int status;
    //解押利率
    private String redeemRate;
    //解押手续费
    private String redeemserviceCharge;

    /**
     * Each log entry is a map from strings to strings. The setter stores the given list reference
     * and the getter returns that same reference, so a caller who changes the list changes this
     * order's log.
     */
    private List<Map<String, String>> log;


    public void setRedeemRate(String redeemRate) {
        this.redeemRate = redeemRate;
    }

    public void setRedeemserviceCharge(String redeemserviceCharge) {
        this.redeemserviceCharge = redeemserviceCharge;
    }

    public void setLog(List<Map<String, String>> log) {
        this.log = log;
    }

    public String getRedeemRate() {
        return redeemRate;
    }

    public String getRedeemserviceCharge() {
        return redeemserviceCharge;
    }

    public List<Map<String, String>> getLog() {
        return log;
    }

    public void setPriorityDisSd(String priorityDisSd) {
        this.priorityDisSd = priorityDisSd;
    }

    public void setPriorityDisEd(String priorityDisEd) {
        this.priorityDisEd = priorityDisEd;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPriorityDisSd() {
        return priorityDisSd;
    }

    public String getPriorityDisEd() {
        return priorityDisEd;
    }

    public int getPayType() {
        return payType;
    }

    public void setPriorityRate(String priorityRate) {
        this.priorityRate = priorityRate;
    }

    public void setPriorityAmount(String priorityAmount) {
        this.priorityAmount = priorityAmount;
    }

    public void setPriorityDisRate(String priorityDisRate) {
        this.priorityDisRate = priorityDisRate;
    }

    public String getPriorityRate() {
        return priorityRate;
    }

    public String getPriorityAmount() {
        return priorityAmount;
    }

    public String getPriorityDisRate() {
        return priorityDisRate;
    }


    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDockingAmount(String dockingAmount) {
        this.dockingAmount = dockingAmount;
    }

    public void setAutoRedeem(int autoRedeem) {
        this.autoRedeem = autoRedeem;
    }

    public void setBindAddr(String bindAddr) {
        this.bindAddr = bindAddr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsPriority(String isPriority) {
        this.isPriority = isPriority;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getDockingAmount() {
        return dockingAmount;
    }

    public int getAutoRedeem() {
        return autoRedeem;
    }

    public String getBindAddr() {
        return bindAddr;
    }

    public int getStatus() {
        return status;
    }

    public String getIsPriority() {
        return isPriority;
    }

    public String getRedeemDate() {
        return redeemDate;
    }
}
