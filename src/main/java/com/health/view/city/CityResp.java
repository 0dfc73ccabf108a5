package com.health.view.city;

import java.io.Serializable;
import java.util.List;

/**
 * Response of IOauthService.getCity: every city the picker lists.
 */
public class CityResp implements Serializable {

    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }

    /**
     * One city: pinyin is the upper-case spelling that search matches and whose first letter
     * places the city under its index-bar section.
     */
    public static class CityBean implements Serializable {

        private String name;
        private String code;
        private String pinyin;
        private String province;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
