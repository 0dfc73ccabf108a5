package com.health.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list. Depending on the endpoint the items come in list or in rows; count is
 * the total number of items over all pages.
 */
public class BasePageResp<T> implements Serializable {
    private List<T> list;
    private List<T> rows;
    private int count;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
