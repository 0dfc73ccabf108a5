/*
 * A BasePageResp whose list or rows hold EquityDetailModel items; it adds no members.
 */
package com.health.model.resp;

import com.health.model.EquityDetailModel;

public class EquityDetailResp extends BasePageResp<EquityDetailModel> {
}
