package com.health.model.resp.study;

import java.io.Serializable;

/**
 * An option of a study question (key shown, value sent as the answer) and its vote count.
 */
public class StudyQuestionOption implements Serializable {
    private String key;
    private String value;
    private int count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
