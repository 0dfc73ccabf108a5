/*
 * Serializable paging holder whose fields are named page and limit rather than pageNo and
 * pageSize; both are ints and read 0 until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class MsgReq implements Serializable {
    private int page;
    private int limit;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
