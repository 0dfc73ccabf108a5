package com.health.view.city;

import java.io.Serializable;
import java.util.List;

/**
 * Response of IOauthService.getHotCity: the cities shown in the hot section, in the same form as
 * the full list.
 */
public class HotCityResp implements Serializable {

    private List<CityResp.CityBean> list;

    public List<CityResp.CityBean> getList() {
        return list;
    }

    public void setList(List<CityResp.CityBean> list) {
        this.list = list;
    }
}
