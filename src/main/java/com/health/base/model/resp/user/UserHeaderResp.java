/*
 * Holds a user's custom head image string, read and written through a getter and setter.
 */
package com.health.base.model.resp.user;

public class UserHeaderResp {
    private String customHeadimg;

    public String getCustomHeadimg() {
        return customHeadimg;
    }

    public void setCustomHeadimg(String customHeadimg) {
        this.customHeadimg = customHeadimg;
    }
}
