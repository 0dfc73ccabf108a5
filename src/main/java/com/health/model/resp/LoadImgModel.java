package com.health.model.resp;

import java.io.Serializable;

/**
 * One splash image: the picture and the page a tap on it opens.
 */
public class LoadImgModel implements Serializable {
    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
