package com.health.event.select;

import java.io.Serializable;

/**
 * Posted when the number of selected items changes; readers use selectedNum directly.
 */
public class SelectedNumChangeEvent implements Serializable {

    public int selectedNum;

    public SelectedNumChangeEvent(int selectedNum) {
        this.selectedNum = selectedNum;
    }
}
