/*
 * Serializable holder of one id string set by the constructor; with no no-argument constructor, an
 * instance cannot be built without an id.
 */
package com.health.model.req;

import java.io.Serializable;

public class BaseDelReq implements Serializable {
    private String id;

    public BaseDelReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
