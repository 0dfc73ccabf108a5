package com.health.event.select;

import java.io.Serializable;

/**
 * Posted when every item of a list has become selected (true) or not (false).
 */
public class SelectAllEvent implements Serializable {

    private boolean selectAll;

    public SelectAllEvent(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
