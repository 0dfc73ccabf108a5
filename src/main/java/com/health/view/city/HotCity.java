package com.health.view.city;

public class HotCity extends City {

    /**
     * 热门城市
     *
     * @param name     城市名称
     * @param province 所属省份
     */
    public HotCity(String name, String province, String code) {
        // Every hot city passes the same fixed third argument, "热门地区".
        super(name, province, "热门地区", code);
    }
}
