package com.health.event;

import java.io.Serializable;

/**
 * Asks MainActivity to switch tab; index 0 to 3 are tabs 1 to 4, any other value tab 5.
 */
public class HomeToTabEvent implements Serializable {

    private int index;

    public HomeToTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
