/*
 * Response model for one user's membership record: VIP and SVIP flags, level and points, sign-in
 * count and last sign-in time, and several storage space figures, including a period space with
 * its expiry and type. It is a plain holder whose getters return exactly what the setters stored.
 * Nothing is computed here, so spaceLimit is not derived from baseSpace, periodSpace or svipSpace
 * in this class.
 */
package com.health.base.model.resp;

public class VipInfo {
    /**
     * A long primary key that reads 0 until set; userId links the record to its user as a string.
     */
    private long id; // 主键
    private String userId; // 对应userId
    private int vip; // vip
    private int svip; // svip
    private int oldSpace; // 旧空间大小
    /**
     * An int rather than a boolean, so any value can be stored; the class does not limit it to 0
     * or 1.
     */
    private int canExpand; // 是否允许再领取一次
    private int svipSpace; // svip空间大小

    private int growPoints; // 成长值
    private int consumePoints; // 消费值
    private int vipLevel; // vip等级
    private int checkCount; // 总签到数
    /**
     * Both times are long and default to 0 when unset; their unit is fixed by whoever sets them,
     * not by this class.
     */
    private long lastCheckAt; // 上次签到时间
    /**
     * All space sizes are int, so whatever unit callers choose caps the largest value near 2.1
     * billion.
     */
    private int spaceLimit; // 空间大小
    private int baseSpace; // 基础空间
    private int periodSpace; // 周期空间
    private long periodSpaceExpireAt; // 周期空间失效时间
    /**
     * A string, unlike the numeric fields around it, so it reads null until set.
     */
    private String periodSpaceType; // 周期空间类型

    public String getPeriodSpaceType() {
        return periodSpaceType;
    }

    public void setPeriodSpaceType(String periodSpaceType) {
        this.periodSpaceType = periodSpaceType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getGrowPoints() {
        return growPoints;
    }

    public void setGrowPoints(int growPoints) {
        this.growPoints = growPoints;
    }

    public int getConsumePoints() {
        return consumePoints;
    }

    public void setConsumePoints(int consumePoints) {
        this.consumePoints = consumePoints;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public long getLastCheckAt() {
        return lastCheckAt;
    }

    public void setLastCheckAt(long lastCheckAt) {
        this.lastCheckAt = lastCheckAt;
    }

    public int getSpaceLimit() {
        return spaceLimit;
    }

    public void setSpaceLimit(int spaceLimit) {
        this.spaceLimit = spaceLimit;
    }

    public int getBaseSpace() {
        return baseSpace;
    }

    public void setBaseSpace(int baseSpace) {
        this.baseSpace = baseSpace;
    }

    public int getPeriodSpace() {
        return periodSpace;
    }

    public void setPeriodSpace(int periodSpace) {
        this.periodSpace = periodSpace;
    }

    public long getPeriodSpaceExpireAt() {
        return periodSpaceExpireAt;
    }

    public void setPeriodSpaceExpireAt(long periodSpaceExpireAt) {
        this.periodSpaceExpireAt = periodSpaceExpireAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getSvip() {
        return svip;
    }

    public void setSvip(int svip) {
        this.svip = svip;
    }

    public int getOldSpace() {
        return oldSpace;
    }

    public void setOldSpace(int oldSpace) {
        this.oldSpace = oldSpace;
    }

    public int getCanExpand() {
        return canExpand;
    }

    public void setCanExpand(int canExpand) {
        this.canExpand = canExpand;
    }

    public int getSvipSpace() {
        return svipSpace;
    }

    public void setSvipSpace(int svipSpace) {
        this.svipSpace = svipSpace;
    }
}
