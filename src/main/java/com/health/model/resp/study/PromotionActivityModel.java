/*
 * Serializable holder of a name together with count and orgCount. Both counts are kept as Strings,
 * so any comparison or sum needs parsing first, and all three fields are null until set.
 */
package com.health.model.resp.study;

import java.io.Serializable;

public class PromotionActivityModel implements Serializable {
    private String name;
    private String count;
    private String orgCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrgCount() {
        return orgCount;
    }

    public void setOrgCount(String orgCount) {
        this.orgCount = orgCount;
    }
}
