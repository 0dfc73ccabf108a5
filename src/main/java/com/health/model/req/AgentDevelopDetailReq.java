/*
 * Serializable holder of paging values, an agencyId and a type string that its field comment
 * limits to "income" or "pick". It only stores and returns these values, and nothing here checks
 * type.
 */
package com.health.model.req;

import java.io.Serializable;

public class AgentDevelopDetailReq implements Serializable {
    /**
     * A primitive int, so an unset page number reads as 0, and pageSize does the same.
     */
    private int pageNo;
    private int pageSize;
    private String agencyId;
    /**
     * "income" or "pick".
     */
    private String type;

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

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
