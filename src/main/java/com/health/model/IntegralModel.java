/*
 * Bean that pairs an integral amount and a charge, both Strings, with two int counters, invite and
 * level. The counters read 0 when they were never set.
 */
package com.health.model;

public class IntegralModel {
    private String integral;
    private String charge;
    private int invite;
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
