/*
 * Mutable bean describing one city-partner record: the city name, the unrecorded and recorded
 * partner values, their validity window, equity, and yesterday's two income figures. Every field
 * is a String, so values arrive already formatted. The sample in AgentMainResp shows "--" for a
 * recorded value and empty strings for both dates, so parse these only after checking.
 * AgentMainResp holds an instance of this bean as its user field.
 */
package com.health.model;

public class AgentModel {
    //城市名称
    private String cityName;
    // 未记录的城市合伙人值Id
    private String agencyId;
    // 未记录的城市合伙人值
    private String notRecordedIntegral;
    // 已记录的城市合伙人值
    private String recordedIntegral;
    // 城市合伙人值生效时间
    private String efficacyDate;
    // 城市合伙人值失效时间
    private String loseEfficacyDate;
    //权益
    private String interest;
    //区域收益
    private String yesCharge;
    //区域开发收益
    private String yesRegionalDevelop;


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Goes with agencyId, which is the Id of this same unrecorded value, so both should be set
     * together.
     */
    public String getNotRecordedIntegral() {
        return notRecordedIntegral;
    }

    public void setNotRecordedIntegral(String notRecordedIntegral) {
        this.notRecordedIntegral = notRecordedIntegral;
    }

    public String getRecordedIntegral() {
        return recordedIntegral;
    }

    public void setRecordedIntegral(String recordedIntegral) {
        this.recordedIntegral = recordedIntegral;
    }

    /**
     * The start and end dates are plain Strings with no parsing or ordering check here. An empty
     * string is a possible value, as the sample in AgentMainResp shows.
     */
    public String getEfficacyDate() {
        return efficacyDate;
    }

    public void setEfficacyDate(String efficacyDate) {
        this.efficacyDate = efficacyDate;
    }

    public String getLoseEfficacyDate() {
        return loseEfficacyDate;
    }

    public void setLoseEfficacyDate(String loseEfficacyDate) {
        this.loseEfficacyDate = loseEfficacyDate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getYesCharge() {
        return yesCharge;
    }

    public void setYesCharge(String yesCharge) {
        this.yesCharge = yesCharge;
    }

    public String getYesRegionalDevelop() {
        return yesRegionalDevelop;
    }

    public void setYesRegionalDevelop(String yesRegionalDevelop) {
        this.yesRegionalDevelop = yesRegionalDevelop;
    }

    /**
     * This accessor pair sits at the end of the class but belongs to the agencyId field, which is
     * declared second.
     */
    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }
}
