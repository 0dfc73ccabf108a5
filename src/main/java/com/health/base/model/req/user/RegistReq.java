/*
 * Carries the fields of one phone registration, each a string held as set and returned as is, with
 * no checks, trimming or defaults, so any field never set stays null. The class is Serializable,
 * so every field type must stay serializable too, as plain strings are.
 */
package com.health.base.model.req.user;

import java.io.Serializable;

/**
 * Registration by phone. The password is sent already hashed, and inviteCode stays null when the
 * user gives none.
 */
public class RegistReq implements Serializable {

    private String phone;
    /**
     * Stored exactly as passed, so hashing has to happen before setPassword; nothing here changes
     * the value.
     */
    private String password;
    private String cityCode;
    /**
     * Null stands for no invite code; nothing here turns a blank string into null, so a caller
     * with no code leaves this unset.
     */
    private String inviteCode;
    /**
     * The device and app details below are free strings from the caller, not checked or defaulted
     * here.
     */
    private String deviceKey;
    private String deviceName;
    private String mobileName;
    private String appVersion;
    private String osType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }
}
