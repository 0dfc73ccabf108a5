package com.health.view.city;

import java.io.Serializable;

/**
 * Response of IOauthService.getCityTime: when the server's city lists last changed. A cached
 * list saved under a different time is stale and is fetched again.
 */
public class CityTime implements Serializable {

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
