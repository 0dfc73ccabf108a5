/*
 * Serializable pair of an id string and an answer string; both are null until set and are returned
 * unchanged.
 */
package com.health.model.req.study;

import java.io.Serializable;

public class StudyAnswerReq implements Serializable {
    private String id;
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
