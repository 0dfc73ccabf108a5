package com.health.model.resp.study;

import java.io.Serializable;

public class StudyTypeModel implements Serializable {
    private String id;
    private String name;
    /**
     * Set on the local tab that lists liked articles.
     */
    private boolean zan;
    /**
     * Set on the local tab that lists read articles.
     */
    private boolean history;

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

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
