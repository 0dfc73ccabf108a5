/*
 * Serializable record of one detail row: a title, a long creation time, and two values kept as
 * text, formatInteral and charge. Each getter returns exactly what its setter last stored, or null
 * or 0 if nothing was set.
 */
package com.health.model;

import java.io.Serializable;

public class IntegralDetailModel implements Serializable {
    private String title;
    private long createDate;
    private String formatInteral;
    private String charge;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getFormatInteral() {
        return formatInteral;
    }

    public void setFormatInteral(String formatInteral) {
        this.formatInteral = formatInteral;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
