package com.health.library.base.http.model;

import java.io.Serializable;

/**
 * Response envelope of the API. code 1 is success; other codes carry the message in info and,
 * localized, in _info. extraCode -1 (the default when the server sends none) marks a plain
 * success; extraData holds what a verification demand (code 2123) needs.
 */
public class BaseResultEntity<T> implements Serializable {
    private int code;
    private String info;
    private Info _info;
    private int extraCode = -1;
    private ExtraData extraData;
    private T data;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Info get_info() {
        return _info;
    }

    public void set_info(Info _info) {
        this._info = _info;
    }

    public int getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * The message in each language the app shows.
     */
    public static class Info implements Serializable {
        private String zh_CN;
        private String en;

        public String getZh_CN() {
            return zh_CN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
