/*
 * Serializable holder of a page number, a page size and a month string. Nothing here checks the
 * month's format, and the int fields read 0 until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class IntegalMonthReq implements Serializable {
    private int pageNo;
    private int pageSize;
    private String month;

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
