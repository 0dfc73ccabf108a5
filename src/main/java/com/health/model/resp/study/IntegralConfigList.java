/*
 * Serializable wrapper that holds a list of IntegralModel entries under the name config; the list
 * is null until set.
 */
package com.health.model.resp.study;

import com.health.model.IntegralModel;

import java.io.Serializable;
import java.util.List;

public class IntegralConfigList implements Serializable {
    private List<IntegralModel> config;

    public List<IntegralModel> getConfig() {
        return config;
    }

    public void setConfig(List<IntegralModel> config) {
        this.config = config;
    }
}
