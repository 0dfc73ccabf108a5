package com.health.push;

import java.io.Serializable;

/**
 * A stored push payload (JSON of PushRespEvent) for MainActivity to open; readers use content
 * directly.
 */
public class PushNoneEvent implements Serializable {

    public String content;

    public PushNoneEvent(String content) {
        this.content = content;
    }
}
