/*
 * Serializable holder of three int values named lt, gte and amount. Only lt has an initializer. It
 * starts at -1, so an instance whose lt was never set can be told apart from gte and amount, which
 * default to 0.
 */
package com.health.model;

import java.io.Serializable;

public class AgentDevelopRuleModel implements Serializable {
    private int lt = -1;
    private int gte;
    private int amount;

    public int getLt() {
        return lt;
    }

    public void setLt(int lt) {
        this.lt = lt;
    }

    public int getGte() {
        return gte;
    }

    public void setGte(int gte) {
        this.gte = gte;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
