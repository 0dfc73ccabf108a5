/*
 * Serializable bean for an equity summary: total, used, usable and income equity, three
 * source-specific unrecorded totals plus an overall one, two month lists, and a recommend rate.
 * All amounts and the rate are Strings, so any arithmetic needs parsing first. recommendRate is
 * declared after the other accessors, but with Java serialization the place where a field is
 * declared has no effect.
 */
package com.health.model;

import java.io.Serializable;
import java.util.List;

public class EquityMainModel implements Serializable {
    private String interest;
    /**
     * usedInterest and useInterest differ by a single letter, as do usedMonths and useMonths, so
     * check which one a caller reads or writes.
     */
    private String usedInterest;
    private String useInterest;
    private String incomeInterest;
    private String circleNoRecorded;
    private String agencyNoRecorded;
    /**
     * Nothing in this class sums circleNoRecorded, agencyNoRecorded and recommendNoRecorded into
     * noRecorded. Whatever fills the model is responsible for keeping them consistent.
     */
    private String noRecorded;
    /**
     * Both month lists stay null until they are set. The type is List<String>, so the format of
     * each month is up to whoever fills it.
     */
    private List<String> useMonths;
    private List<String> usedMonths;
    private String recommendNoRecorded;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getUsedInterest() {
        return usedInterest;
    }

    public void setUsedInterest(String usedInterest) {
        this.usedInterest = usedInterest;
    }

    public String getUseInterest() {
        return useInterest;
    }

    public void setUseInterest(String useInterest) {
        this.useInterest = useInterest;
    }

    public String getIncomeInterest() {
        return incomeInterest;
    }

    public void setIncomeInterest(String incomeInterest) {
        this.incomeInterest = incomeInterest;
    }

    public String getCircleNoRecorded() {
        return circleNoRecorded;
    }

    public void setCircleNoRecorded(String circleNoRecorded) {
        this.circleNoRecorded = circleNoRecorded;
    }

    public String getAgencyNoRecorded() {
        return agencyNoRecorded;
    }

    public void setAgencyNoRecorded(String agencyNoRecorded) {
        this.agencyNoRecorded = agencyNoRecorded;
    }

    public String getNoRecorded() {
        return noRecorded;
    }

    public void setNoRecorded(String noRecorded) {
        this.noRecorded = noRecorded;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this model.
     */
    public List<String> getUseMonths() {
        return useMonths;
    }

    public void setUseMonths(List<String> useMonths) {
        this.useMonths = useMonths;
    }

    public List<String> getUsedMonths() {
        return usedMonths;
    }

    public void setUsedMonths(List<String> usedMonths) {
        this.usedMonths = usedMonths;
    }

    public String getRecommendNoRecorded() {
        return recommendNoRecorded;
    }

    public void setRecommendNoRecorded(String recommendNoRecorded) {
        this.recommendNoRecorded = recommendNoRecorded;
    }

    private String recommendRate;
    public String getRecommendRate() {
        return recommendRate;
    }

    public void setRecommendRate(String recommendRate) {
        this.recommendRate = recommendRate;
    }
}
