/*
 * Serializable holder of three strings: userId, name and content. It declares no constructor of
 * its own, so a new instance starts with all three null until each setter is called.
 */
package com.health.model.req;

import java.io.Serializable;

public class ContractUsReq implements Serializable {
    private String userId;
    private String name;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
