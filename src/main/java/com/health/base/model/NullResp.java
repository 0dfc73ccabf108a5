package com.health.base.model;

/**
 * function:可空的返回数据（类型，message）
 */
public class NullResp {
}
