/*
 * Serializable holder of id, from and type strings, the same three names StudyDetailReq carries,
 * so the values can be copied field by field into one.
 */
package com.health.model.resp.study;

import java.io.Serializable;

public class PromotionResult implements Serializable {
    private String id;
    private String from;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
