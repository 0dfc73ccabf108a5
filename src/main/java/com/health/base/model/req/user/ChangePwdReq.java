/*
 * Holds two password strings, oPwd and nPwd, with plain accessors and no check between them.
 */
package com.health.base.model.req.user;

public class ChangePwdReq {

	private String oPwd;

	private String nPwd;

	public String getoPwd() {
		return oPwd;
	}

	public String getnPwd() {
		return nPwd;
	}

	public void setoPwd(String oPwd) {
		this.oPwd = oPwd;
	}

	public void setnPwd(String nPwd) {
		this.nPwd = nPwd;
	}
}
