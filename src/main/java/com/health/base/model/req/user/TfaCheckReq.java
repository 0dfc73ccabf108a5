package com.health.base.model.req.user;

public class TfaCheckReq {

	/**
	 * Plays the role of captchaId in AuthCenterTfaReq; bizType and tfaToken match that class by
	 * name.
	 */
	private String tfaId;

	private String tfaToken;

	private String bizType;

	public String getTfaId() {
		return tfaId;
	}

	public String getTfaToken() {
		return tfaToken;
	}

	public String getBizType() {
		return bizType;
	}

	public void setTfaId(String tfaId) {
		this.tfaId = tfaId;
	}

	public void setTfaToken(String tfaToken) {
		this.tfaToken = tfaToken;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
}
