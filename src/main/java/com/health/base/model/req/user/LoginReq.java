/*
 * Login request gathering credentials (email, phone, password, vType), third-party sign-in data
 * (unionid, Apple identityToken and authCode) and device details used for push and versioning. It
 * only stores what callers set; every field is read back unchanged through its getter. Nothing
 * checks which of these are filled, so the choice of login style is left to whoever reads it.
 */
package com.health.base.model.req.user;

public class LoginReq {

	public int getvType() {
		return vType;
	}

	public void setvType(int vType) {
		this.vType = vType;
	}

	/**
	 * Reads 0 when unset; its accessors are spelled getvType and setvType, unlike the getVType and
	 * setVType in BaseNewUserReq.
	 */
	private int vType;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	// 邮箱
	private String email;

	// 密码
	private String password;

	/**
	 * All version fields below are strings, kept as sent with no parsing or comparison.
	 */
	public String getDeviceToken() {
		return deviceToken;
	}

	/**
	 * osType is an int that reads 0 until set.
	 */
	public int getOsType() {
		return osType;
	}

	public String getMobileName() {
		return mobileName;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getIdentityToken() {
		return identityToken;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getAndroidVersionCode() {
		return androidVersionCode;
	}

	public String getIosVersionCode() {
		return iosVersionCode;
	}

	public String getResourceVersionCode() {
		return resourceVersionCode;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public void setMobileName(String mobileName) {
		this.mobileName = mobileName;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setIdentityToken(String identityToken) {
		this.identityToken = identityToken;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setAndroidVersionCode(String androidVersionCode) {
		this.androidVersionCode = androidVersionCode;
	}

	public void setIosVersionCode(String iosVersionCode) {
		this.iosVersionCode = iosVersionCode;
	}

	public void setResourceVersionCode(String resourceVersionCode) {
		this.resourceVersionCode = resourceVersionCode;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	private String unionid;// 三方用戶id

	/**
	 * Phone number as a plain string, held next to email with no rule that only one of them is
	 * set.
	 */
	private String phone;

	// 推送的token
	private String deviceToken;

	// 推送的os类型
	private int osType;

	// 手机型号
	private String mobileName;

	// 设备唯一标识
	private String deviceKey;

	// 当前本地版本号
	private String appVersion;

	// 苹果 用于三方登录
	private String identityToken;

	// 苹果 用于后台校验
	private String authCode;
	// android版本号
	private String androidVersionCode;

	// ios版本号
	private String iosVersionCode;

	// 资源文件版本号
	private String resourceVersionCode;

}
