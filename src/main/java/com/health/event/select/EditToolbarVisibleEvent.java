package com.health.event.select;

import java.io.Serializable;

/**
 * Posted when a list enters (true) or leaves (false) edit mode; readers use isVisible directly.
 */
public class EditToolbarVisibleEvent implements Serializable {

    public boolean isVisible;

    public EditToolbarVisibleEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
