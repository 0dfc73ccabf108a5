/*
 * Wraps one ExtraData payload as an event object; the constructor sets it and the setter may
 * replace it later.
 */
package com.health.base.model.resp.authcenter;

import com.health.library.base.http.model.ExtraData;

public class AuthHandleEvent {
    private ExtraData data;

    public ExtraData getData() {
        return data;
    }

    public void setData(ExtraData data) {
        this.data = data;
    }

    public AuthHandleEvent(ExtraData data) {
        this.data = data;
    }
}
