/*
 * Holds one menu entry: an id, an icon resource, a label and an enabled flag that defaults to
 * true. Constructors without an id leave it at 0, and a drawableId of 0 means CMBottomBar sets no
 * icon for the entry.
 */
package com.health.widget.bottom;

public class BottomMenuBean {
    public int id;
    public int drawableId;
    public String text;
    public boolean enable = true;

    public BottomMenuBean( int id,int drawableId, String text) {
        this.id = id;
        this.drawableId = drawableId;
        this.text = text;
    }

    public BottomMenuBean(int id, int drawableId, String text, boolean enable) {
        this.id = id;
        this.drawableId = drawableId;
        this.text = text;
        this.enable = enable;
    }

    public BottomMenuBean( int drawableId, String text,boolean enable) {
        this.drawableId = drawableId;
        this.text = text;
        this.enable = enable;
    }


    public BottomMenuBean(String text) {
        this.text = text;
    }

    public BottomMenuBean(int drawableId, String text) {
        this(0,drawableId, text);
    }
}
