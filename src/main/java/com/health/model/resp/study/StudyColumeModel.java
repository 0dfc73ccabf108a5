/*
 * Serializable holder of one column entry: id, name and bg strings plus two int counts.
 * StudyHotModel carries lists of it.
 */
package com.health.model.resp.study;

import java.io.Serializable;

public class StudyColumeModel implements Serializable {
    private String id;
    private String name;
    private String bg;
    /**
     * articleCount and likeCount are ints, so each reads 0 until set and cannot exceed
     * Integer.MAX_VALUE.
     */
    private int articleCount;
    private int likeCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
