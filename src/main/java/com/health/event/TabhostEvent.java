package com.health.event;

import java.io.Serializable;

/**
 * Hides (true) or shows (false) the MainActivity toolbar.
 */
public class TabhostEvent implements Serializable {

    private boolean hide;

    public TabhostEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
