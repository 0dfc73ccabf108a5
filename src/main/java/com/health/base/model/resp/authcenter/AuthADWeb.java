/*
 * Holds a single web identifier string, read and written through a getter and setter.
 */
package com.health.base.model.resp.authcenter;

public class AuthADWeb {
    public String webId;

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }
}
