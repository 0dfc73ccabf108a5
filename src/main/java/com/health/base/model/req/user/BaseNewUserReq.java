/*
 * Registration request naming how the user is reached, by vType and value, plus an optional invite
 * code.
 */
package com.health.base.model.req.user;

public class BaseNewUserReq {

	/**
	 * Constants to pass as vType: TYPE_PHONE gives 1 and TYPE_EMIAL gives 2.
	 */
	public static final int TYPE_PHONE = 1;
	public static final int TYPE_EMIAL = 2;

	private String inviteCode;

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public int getVType() {
		return vType;
	}

	public void setVType(int vType) {
		this.vType = vType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public BaseNewUserReq(int vType) {
		super();
		this.vType = vType;
	}

	public BaseNewUserReq(int vType, String value) {
		super();
		this.vType = vType;
		this.value = value;
	}

	/**
	 * Leaves vType at 0, which matches neither constant, and value at null until the setters are
	 * called.
	 */
	public BaseNewUserReq() {
		super();
	}

	// 手机为1，邮箱为2
	private int vType;

	private String value;
}
