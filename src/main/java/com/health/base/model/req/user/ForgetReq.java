/*
 * Holds a value string and a password for a reset request, with no validation on either.
 */
package com.health.base.model.req.user;

public class ForgetReq {

	private String value;

	private String password;

	public String getValue() {
		return value;
	}

	public String getPassword() {
		return password;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
