package com.health.base.model;

import java.io.Serializable;

/**
 * Request envelope every UserServiceImpl call posts: the endpoint it targets, the caller's data,
 * and the time HealthBaseService.getBaseReq stamps it with.
 */
public class BaseReq<T> implements Serializable {
    private String url;
    private long timeStamp;
    private T data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
