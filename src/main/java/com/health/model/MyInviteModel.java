/*
 * Bean for one entry in a user's invite list: the invitee's id, nickname, activation flag,
 * registration time and avatar. Identity comes only from userId. Two entries with userId "u1" but
 * different nicknames compare equal and share a hash code, so a HashSet keeps only the first one
 * added.
 */
package com.health.model;

import java.util.Objects;

/**
 * 我的里面的我的邀请
 */
public class MyInviteModel {
    /**
     * This is the only field that equals and hashCode read. Changing it while the object sits in a
     * hash-based collection leaves the object under its old hash.
     */
    private String userId;
    /***
     * 昵称
     */
    private String customNickname;
    /***
     * 是否激活奖励金币--1激活
     */
    private int isActive;
    /***
     * 注册时间
     */
    private long registerAt;
    /***
     * 头像
     */
    private String headImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomNickname() {
        return customNickname;
    }

    public void setCustomNickname(String customNickname) {
        this.customNickname = customNickname;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * A long with no unit or conversion applied here. It is stored exactly as received.
     */
    public long getRegisterAt() {
        return registerAt;
    }

    public void setRegisterAt(long registerAt) {
        this.registerAt = registerAt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    /**
     * The stored userIds are compared. A match needs the argument's userId to be non-null and
     * equal to this one. Other fields such as isActive or headImg play no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof MyInviteModel) {
                String userId = ((MyInviteModel) obj).userId;
                if(userId != null && userId.equals(this.userId)) {
                    return true;
                }
                return false;
            }
            // The argument is not a MyInviteModel here, so Object.equals compares references and
            // the result is false.
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only userId, which keeps objects that equals treats as equal in the same hash
        // bucket.
        return Objects.hash(userId);
    }
}
