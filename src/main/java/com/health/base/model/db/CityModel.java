package com.health.base.model.db;

import java.io.Serializable;

/**
 * The user's city, held in UserModel.city and stored with it, so it must stay Serializable.
 */
public class CityModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
