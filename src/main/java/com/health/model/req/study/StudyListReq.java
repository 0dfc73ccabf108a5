/*
 * Serializable query holder for a paged list. It holds pageNo and pageSize, a timeStamp, a
 * columnId, a key string and an isHot flag, all plain values with no checks and no logic.
 */
package com.health.model.req.study;

import java.io.Serializable;

public class StudyListReq implements Serializable {
    private int pageNo;
    private int pageSize;
    /**
     * A long, so it can hold a millisecond value such as the one System.currentTimeMillis returns;
     * it reads 0 until set.
     */
    private long timeStamp;
    private String columnId;
    private String key;
    /**
     * An int rather than a boolean, so values other than 0 and 1 can be set; it reads 0 until set.
     */
    private int isHot;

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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
