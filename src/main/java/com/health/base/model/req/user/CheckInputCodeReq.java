/*
 * Request to check an entered code: the vType, the code vCode and the value it was sent to, all
 * set without checks.
 */
package com.health.base.model.req.user;

public class CheckInputCodeReq {

	public int getVType() {
		return vType;
	}

	public void setVType(int vType) {
		this.vType = vType;
	}

	public String getVCode() {
		return vCode;
	}

	public void setVCode(String vCode) {
		this.vCode = vCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	// 手机为1，邮箱为2
	private int vType;

	private String vCode;

	private String value;
}
