/*
 * Formats numbers for display. toDecimal takes a Number or a numeric String and returns "0" for
 * zero or unparsable input. Otherwise it formats the value with thousands grouping and six
 * decimals, then subZeroAndDot trims trailing zeros and a dangling dot.
 */
package com.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/*
 * @Description: 数字工具类
 */
public class NumberUtils<T> {

    public static NumberUtils utils;
    /**
     * Example: 1234.5 formats as "1,234.500000" and is trimmed to "1,234.5"; 0.0000004 rounds to
     * "0.000000" and is trimmed to "0".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###,##0.000000");
    private NumberFormat numberFormat;


    private NumberUtils() {

    }

    public static NumberUtils getInstance() {
        if (utils == null) {
            synchronized (NumberUtils.class) {
                if (utils == null) {
                    utils = new NumberUtils();
                }
            }
        }
        return utils;
    }


    public String toDecimal(T t) {
        try {
            if (t instanceof Number) {
                if (((Number) t).doubleValue() == 0) {
                    return "0";
                }
            } else {//就是String类型
                // A value that is neither Number nor String fails the cast here and is caught,
                // giving "0".
                if (Double.parseDouble((String) t) == 0) {
                    return "0";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        //String类型先转为数字再格式化
        Object number = t instanceof String ? Double.parseDouble((String) t) : t;
        return subZeroAndDot(decimalFormat.format(number));
    }


    public String subZeroAndDot(String s) {
        try {
            if (s == null || s.length() == 0) {
                return "0";
            }
            // Trimming happens only when there is a dot after the first character, so "1,200"
            // keeps its zeros.
            if (s.indexOf(".") > 0) {
                // Although the quantifier is lazy, the end anchor makes it remove every trailing
                // zero.
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }
}
