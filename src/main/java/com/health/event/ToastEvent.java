package com.health.event;

import java.io.Serializable;

/**
 * A message to show after the current page closes.
 */
public class ToastEvent implements Serializable {

    private String text;

    public ToastEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
