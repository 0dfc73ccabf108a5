package com.health.event;

import java.io.Serializable;

/**
 * Asks the web page to load url; an empty url is ignored.
 */
public class WebEvent implements Serializable {

    private String url;

    public WebEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
