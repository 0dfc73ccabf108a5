package com.health.event;

import java.io.Serializable;

/**
 * Posted when the web resources have been updated; type is 1 for a finished update.
 */
public class DigChangeEvent implements Serializable {

    private int type;

    public DigChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
