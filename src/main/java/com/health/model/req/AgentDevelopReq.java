/*
 * Serializable holder of a single agencyId string, which is null until set.
 */
package com.health.model.req;

import java.io.Serializable;

public class AgentDevelopReq implements Serializable {
    private String agencyId;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }
}
