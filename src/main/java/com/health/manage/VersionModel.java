package com.health.manage;

import java.io.Serializable;

/**
 * Update info from IUpdateService. The first fields describe the app package (apkUrl, shown with
 * content; forceUpdate leaves no way to skip it). The res_ fields describe the web resource
 * package: res_version is the version to compare with the cached one, res_title and
 * res_descriptions are shown by UpdateResDialog, and a non-empty part_res_pkg_url is a patch
 * applied to the current files instead of downloading the full package.
 */
public class VersionModel implements Serializable {

    private int versionCode;
    private String versionName;
    private String apkUrl;
    private String content;
    private boolean forceUpdate;
    private String res_version;
    private String res_title;
    private String res_descriptions;
    private String full_res_pkg_url;
    private String full_res_pkg_md5;
    private String part_res_pkg_url;
    private String part_res_pkg_md5;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRes_version() {
        return res_version;
    }

    public void setRes_version(String res_version) {
        this.res_version = res_version;
    }

    public String getRes_title() {
        return res_title;
    }

    public void setRes_title(String res_title) {
        this.res_title = res_title;
    }

    public String getRes_descriptions() {
        return res_descriptions;
    }

    public void setRes_descriptions(String res_descriptions) {
        this.res_descriptions = res_descriptions;
    }

    public String getFull_res_pkg_url() {
        return full_res_pkg_url;
    }

    public void setFull_res_pkg_url(String full_res_pkg_url) {
        this.full_res_pkg_url = full_res_pkg_url;
    }

    public String getFull_res_pkg_md5() {
        return full_res_pkg_md5;
    }

    public void setFull_res_pkg_md5(String full_res_pkg_md5) {
        this.full_res_pkg_md5 = full_res_pkg_md5;
    }

    public String getPart_res_pkg_url() {
        return part_res_pkg_url;
    }

    public void setPart_res_pkg_url(String part_res_pkg_url) {
        this.part_res_pkg_url = part_res_pkg_url;
    }

    public String getPart_res_pkg_md5() {
        return part_res_pkg_md5;
    }

    public void setPart_res_pkg_md5(String part_res_pkg_md5) {
        this.part_res_pkg_md5 = part_res_pkg_md5;
    }
}
