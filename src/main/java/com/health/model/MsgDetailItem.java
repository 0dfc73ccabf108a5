package com.health.model;

import java.io.Serializable;

/**
 * A link found in a message text: its start and end offsets and the link itself.
 */
public class MsgDetailItem implements Serializable {
    private int start;
    private int end;
    private String url;

    public MsgDetailItem(int start, int end, String url) {
        this.start = start;
        this.end = end;
        this.url = url;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
