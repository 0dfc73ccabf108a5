/*
 * Response bean for development income. It holds cumulative, withdrawable, withdrawn, unreceived
 * and yesterday amounts as Strings, int flags for the daily red packet and for past withdrawals,
 * min and max income as doubles, and a list of AgentDevelopRuleModel rules. The charge and sellOut
 * fields have no comment. The mix of types means min, max and sellOut can be compared numerically
 * as they are, while the String amounts need parsing first.
 */
package com.health.model.resp;

import com.health.model.AgentDevelopRuleModel;

import java.util.ArrayList;

public class AgentDevelopResp {
    //开发收益
    private String cumulative;
    //是否开启日常红包
    private int daily;
    //是否提现过开发收益
    private int hasTime;
    //可提现收益。
    private String withdrawable;
    //已提现开发收益
    private String withdrawned;


    //未领取开发提成
    private String notReceived;
    //非注册城市开发收益
    private double min;
    //注册城市开发收益
    private double max;
    //每日开始配置
    private ArrayList<AgentDevelopRuleModel>rules;

    //昨日开发收益
    private String yesterdayGet;
    /**
     * Not described by any existing comment. It is a String, like the other amount fields.
     */
    private String charge;
    /**
     * A double, unlike the String amounts above, so it reads 0.0 when the response leaves it out.
     */
    private double sellOut;

    public double getSellOut() {
        return sellOut;
    }

    public void setSellOut(double sellOut) {
        this.sellOut = sellOut;
    }

    public String getWithdrawable() {
        return withdrawable;
    }

    public void setWithdrawable(String withdrawable) {
        this.withdrawable = withdrawable;
    }

    public String getWithdrawned() {
        return withdrawned;
    }

    public void setWithdrawned(String withdrawned) {
        this.withdrawned = withdrawned;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getNotReceived() {
        return notReceived;
    }

    public void setNotReceived(String notReceived) {
        this.notReceived = notReceived;
    }

    /**
     * min and max are plain doubles with no check that min is at most max.
     */
    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    /**
     * daily and hasTime are ints that read 0 when unset. This class gives no meaning to any
     * particular value.
     */
    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public int getHasTime() {
        return hasTime;
    }

    public void setHasTime(int hasTime) {
        this.hasTime = hasTime;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getYesterdayGet() {
        return yesterdayGet;
    }

    public void setYesterdayGet(String yesterdayGet) {
        this.yesterdayGet = yesterdayGet;
    }

    /**
     * Returns the stored ArrayList itself, or null if it was never set. Changing it changes this
     * response.
     */
    public ArrayList<AgentDevelopRuleModel> getRules() {
        return rules;
    }

    public void setRules(ArrayList<AgentDevelopRuleModel> rules) {
        this.rules = rules;
    }
}
