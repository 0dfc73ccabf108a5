/*
 * Serializable holder of a single int count, which reads 0 until set.
 */
package com.health.model.resp;

import java.io.Serializable;

public class UnReadCountResp implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
