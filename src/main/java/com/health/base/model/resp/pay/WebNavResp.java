package com.health.base.model.resp.pay;

import java.io.Serializable;

/**
 * Held by the web pages and only ever cleared there, so it holds no fields.
 */
public class WebNavResp implements Serializable {
}
