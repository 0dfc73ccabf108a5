/*
 * Serializable holder of one promotion entry, with text fields (articleId, name, des, explain,
 * img, path) and int state fields (isOver, overGet, hasGet, joinTime, time). The class only stores
 * and returns values, and any rule that links the ints is applied by callers. Unset ints read as
 * 0, which for isOver matches its documented running state.
 */
package com.health.model.resp.study;

import java.io.Serializable;

public class PromotionModel implements Serializable {
    /**
     * Same field name as the single field of PromotionToGetModel.
     */
    private String articleId;
    private String name;
    private String des;
    private String explain;
    private String img;
    private String path;
    /**
     * 0 while the promotion runs.
     */
    private int isOver;
    /**
     * overGet and hasGet are ints, and no range or order between them is checked here.
     */
    private int overGet;
    private int hasGet;
    /**
     * joinTime and time are ints, not longs, so they cannot hold a millisecond clock value such as
     * System.currentTimeMillis; their unit is not given here.
     */
    private int joinTime;
    private int time;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getOverGet() {
        return overGet;
    }

    public void setOverGet(int overGet) {
        this.overGet = overGet;
    }

    public int getHasGet() {
        return hasGet;
    }

    public void setHasGet(int hasGet) {
        this.hasGet = hasGet;
    }

    public int getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(int joinTime) {
        this.joinTime = joinTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
