/*
 * Serializable bean for an income summary: withdrawable, withdrawn, cumulative and pending amounts
 * as Strings, plus a PickConfig. The amounts are kept exactly as the server printed them. The
 * existing sample value 361727.8570000001 shows floating-point noise that display code has to
 * round itself.
 */
package com.health.model.resp;

import java.io.Serializable;

public class IncomeModel implements Serializable {
    /**
     * withdrawable : 361727.8570000001
     * withdrawned : 0
     * cumulative : 361727.8570000001
     * willGet : 18226.3
     * pickConfig : {"maxNumber":10000,"minNumber":0,"otherPick":2,"freezePeriod":30,"pickDay":[20,21,22,23,24,25],"firstPick":1}
     */

    private String withdrawable;
    private String withdrawned;
    private String cumulative;
    private String willGet;
    /**
     * The PickConfig type is not declared in this class. Its fields are not read or checked
     * anywhere here.
     */
    private PickConfig pickConfig;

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

    public String getWillGet() {
        return willGet;
    }

    public void setWillGet(String willGet) {
        this.willGet = willGet;
    }

    /**
     * Returns null if the response had no pickConfig.
     */
    public PickConfig getPickConfig() {
        return pickConfig;
    }

    public void setPickConfig(PickConfig pickConfig) {
        this.pickConfig = pickConfig;
    }

}
