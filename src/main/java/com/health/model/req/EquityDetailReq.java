/*
 * Serializable query holder for one page of entries filtered by type and month. Its field comments
 * limit type to 1, 2 or 3 and month to a yyyy-MM string, but nothing here enforces either.
 */
package com.health.model.req;

import java.io.Serializable;

public class EquityDetailReq implements Serializable {
    /**
     * 1 to exchange, 2 exchanged, 3 all.
     */
    private int type;
    /**
     * pageNo and pageSize are plain ints, so an unset request reads 0 for both, and an unset type
     * reads 0, which lies outside the documented 1 to 3.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Year and month as yyyy-MM.
     */
    private String month;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
