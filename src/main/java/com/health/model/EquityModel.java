/*
 * Serializable record of a name, a detail text and an int position, each stored and returned as
 * given; position reads 0 until set.
 */
package com.health.model;

import java.io.Serializable;

public class EquityModel implements Serializable {
    private String name;
    private String detail;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
