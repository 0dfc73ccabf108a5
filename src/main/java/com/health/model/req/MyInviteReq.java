/*
 * Serializable query holder that joins an active flag with paging values. active is a primitive
 * boolean, so it is false unless set, and pageNo and pageSize read 0 until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class MyInviteReq implements Serializable {
    private boolean active;
    private int pageNo;
    private int pageSize;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
