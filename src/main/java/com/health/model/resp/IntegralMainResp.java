/*
 * Paged response of IntegralMonthModel rows from BasePageResp. It adds a total integral String and
 * a list of IntegralType entries, which this class only stores and returns.
 */
package com.health.model.resp;

import com.health.model.IntegralMonthModel;
import com.health.model.IntegralType;

import java.util.List;

public class IntegralMainResp extends BasePageResp<IntegralMonthModel> {
    private String integral;
    private List<IntegralType> integralType;

    public List<IntegralType> getIntegralType() {
        return integralType;
    }

    public void setIntegralType(List<IntegralType> integralType) {
        this.integralType = integralType;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
