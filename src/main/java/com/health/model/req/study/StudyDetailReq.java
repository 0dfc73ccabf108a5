/*
 * Serializable holder of three strings, id, type and from, which have the same names as the fields
 * of PromotionResult; it only stores and returns them.
 */
package com.health.model.req.study;

import java.io.Serializable;

public class StudyDetailReq implements Serializable {
    private String id;
    private String type;
    private String from;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
