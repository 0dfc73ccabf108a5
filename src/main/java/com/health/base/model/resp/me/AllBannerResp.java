/*
 * Holds the banner list of one response, each banner giving its screen location, image and link,
 * an app package name, a daily show cap, and an auto-download delay with a time-of-day window.
 * Every field is a plain value behind a getter and setter with no checks or defaults, so anything
 * the response leaves out stays null or 0.
 */
package com.health.base.model.resp.me;

import java.io.Serializable;
import java.util.List;

/**
 * Every banner in one list; MainActivity sorts them by location.
 */
public class AllBannerResp implements Serializable {

    /**
     * Null when the response has no list, so code iterating it checks for null first.
     */
    private List<BannerModel> list;

    public List<BannerModel> getList() {
        return list;
    }

    public void setList(List<BannerModel> list) {
        this.list = list;
    }

    /**
     * location is "global", "banner" (home) or "topic". dailyShowCount 0 means no daily limit.
     * startTime and endTime are "HH:mm:ss" times of day bounding the auto download. linkUrl is the
     * page a tap opens.
     */
    public static class BannerModel implements Serializable {

        private String location;
        private String imgUrl;
        private String linkUrl;
        private String appPackageName;
        /**
         * Because 0 lifts the cap, a count check must test for 0 first: with a cap of 3 the fourth
         * show that day goes over it, with 0 none does.
         */
        private int dailyShowCount;
        private int autoDownloadSeconds;
        /**
         * Plain "HH:mm:ss" text, not parsed or validated here; "08:30:00" reads as half past
         * eight, and comparing it with the clock needs parsing.
         */
        private String startTime;
        private String endTime;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public int getDailyShowCount() {
            return dailyShowCount;
        }

        public void setDailyShowCount(int dailyShowCount) {
            this.dailyShowCount = dailyShowCount;
        }

        public int getAutoDownloadSeconds() {
            return autoDownloadSeconds;
        }

        public void setAutoDownloadSeconds(int autoDownloadSeconds) {
            this.autoDownloadSeconds = autoDownloadSeconds;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
