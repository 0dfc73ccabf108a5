package com.health.view.city;

import java.util.Locale;

/**
 * A city of the picker. pinyin is the upper-case spelling that search matches; its first letter
 * is the city's section in the list and in the index bar.
 */
public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;

    public City(String name, String province, String pinyin, String code) {
        // Search calls getName().contains and getPinyin().contains, so neither is ever null.
        this.name = name != null ? name : "";
        this.province = province;
        this.pinyin = pinyin != null ? pinyin.toUpperCase(Locale.ROOT) : "";
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    /**
     * The first character of the pinyin, upper-cased, or "#" without a pinyin.
     */
    public String getFirstLetter() {
        if (pinyin.isEmpty()) {
            return "#";
        }
        return pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /**
     * The list section: for a hot city its whole pinyin (the hot-area title HotCity gives it),
     * otherwise the first letter when it is A–Z, else "#" (the index bar's last entry).
     */
    public String getSection() {
        if (this instanceof HotCity) {
            return pinyin;
        }
        String letter = getFirstLetter();
        char c = letter.charAt(0);
        return c >= 'A' && c <= 'Z' ? letter : "#";
    }
}
