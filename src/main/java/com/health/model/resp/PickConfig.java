/*
 * Serializable holder of limits read from a response. max, min and charge are Strings, while daily
 * and hasTime are ints.
 */
package com.health.model.resp;

import java.io.Serializable;

/**
 * Withdrawal settings: the amount limits, the daily count and the times used, and the fee rate.
 */
public class PickConfig implements Serializable {
    /**
     * Kept as text, so a caller must parse max and min before comparing an amount with them.
     */
    private String max;
    private String min;
    private int daily;
    /**
     * With daily 3 and hasTime 1, two of the day's times are left; no method here works this out.
     */
    private int hasTime;
    private String charge;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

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
}
