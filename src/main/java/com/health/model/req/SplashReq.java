/*
 * Request body made of a timestamp, a version type, a version code, an extend block and a data
 * block. DataEntity is a static nested class with a single type string. Its existing comment lists
 * "check" and "areaList" as values. ExtendEntity holds an address, a device id, a user code and
 * integer longitude and latitude. The outer class only stores and returns these parts, with no
 * checks.
 */
package com.health.model.req;

public class SplashReq {

    /**
     * A long with no unit applied here. The caller decides what time value to put in.
     */
    private long timeStamp;

    private String versionType;

    private ExtendEntity extend;

    private DataEntity data;

    private int versionCode;

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public void setExtend(ExtendEntity extend) {
        this.extend = extend;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getVersionType() {
        return versionType;
    }

    public ExtendEntity getExtend() {
        return extend;
    }

    public DataEntity getData() {
        return data;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Static, so it can be created with new SplashReq.DataEntity() without an outer SplashReq.
     */
    public static class DataEntity {
        /**
         * check-app升级
         * areaList-省地市
         */
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }

    /**
     * Not static, so Java ties each instance to an enclosing SplashReq. It has to be created as
     * req.new ExtendEntity() and holds a hidden reference to that req.
     */
    public class ExtendEntity {

        private String address;
        /**
         * lon and lat are ints, so a fractional coordinate cannot be stored unchanged and must be
         * converted by the caller before it is set.
         */
        private int lon;
        private String deviceId;
        private int lat;
        private String userCode;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLon(int lon) {
            this.lon = lon;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getAddress() {
            return address;
        }

        public int getLon() {
            return lon;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getLat() {
            return lat;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
