/*
 * Pairs one month's summary, held in month, with the paged IntegralDetailModel rows inherited from
 * BasePageResp.
 */
package com.health.model.resp;

import com.health.model.IntegralDetailModel;
import com.health.model.IntegralMonthModel;

public class IntegralMonthResp extends BasePageResp<IntegralDetailModel> {
    private IntegralMonthModel month;

    public IntegralMonthModel getMonth() {
        return month;
    }

    public void setMonth(IntegralMonthModel month) {
        this.month = month;
    }
}
