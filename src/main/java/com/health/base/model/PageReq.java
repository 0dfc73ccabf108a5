package com.health.base.model;

import java.io.Serializable;

/**
 * Paging of a list request: the page asked for and its size.
 */
public class PageReq implements Serializable {
    private int pageNo;
    private int pageSize;

    public PageReq() {
    }

    public PageReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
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
