/*
 * Static helpers for text validation and masking, date and duration formatting, decimal arithmetic
 * on strings, and URL tweaks, with no instance state. Most date methods build a new
 * SimpleDateFormat per call in the default time zone; stringToDate parses in GMT+8, and inSameDay
 * changes the process-wide default zone, which shifts every later default-zone call. Money helpers
 * build BigDecimal values from strings and pass results through decimalToString for at most six
 * truncated decimals. stringNoNull folds null, empty and the literal "null" into "", and many
 * other helpers build on it.
 */
package com.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.health.library.base.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Used by checkEmail; the top-level domain must be 2 to 4 letters.
     */
    public static final String emial_pattern = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$";
    /**
     * Mobile number of 11 digits: 1, then 3 to 9, then nine digits; isPhone uses the same literal.
     */
    public static final String phone_pattern = "^1[3-9][0-9]{9}$";
    /**
     * Only meaningful with startCheck's full match on a single character, as isNumOrLet uses it.
     */
    private static final String NUM_OR_LET = "^[0-9A-Za-z]";

    /**
     * @param showStr    原来的string
     * @param appendStr  插入的值
     * @param startNum   要插入的地方
     */
    public static String appendString(String showStr, CharSequence appendStr, int startNum) {
        // startNum must lie in 0..length, or substring throws StringIndexOutOfBoundsException; for
        // example ("ab", "X", 1) gives "a X b".
        String beforeStr = showStr.substring(0, startNum);
        String afterStr = showStr.substring(startNum, showStr.length());
        // The inserted text is padded with one space on each side.
        StringBuilder sp1 = new StringBuilder().append(" ").append(appendStr).append(" ");
        showStr = beforeStr + sp1 + afterStr;

        return showStr;
    }


    public static CharSequence appendSpanString(int color, String showStr, String appendStr,
                                                int startNum) {
        // The highlight is applied to the padded string, so appendStr is passed again so the
        // helper can find the inserted text.
        showStr = appendString(showStr, appendStr, startNum);

        return SpanStringUtils.getHightLightText(color, showStr, appendStr);
    }

    /**
     * MD5加密
     */
    public static String string2MD5(String str) {
        // Stays an empty string if the MD5 algorithm is unavailable.
        String result = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes differently
            // across charsets.
            md.update(str.getBytes());
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed; adding 256 maps -1 to 255 before hex conversion.
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                // Values below 16 give one hex digit, so a leading zero keeps each byte at two
                // characters and the result at 32.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }

            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    // 判断字符串是否为null或全为空格
    public static boolean isEmpty(String str) {
        if (str != null) {
            // Trimming first makes whitespace-only strings count as empty.
            str = str.trim();
        }
        return TextUtils.isEmpty(str);
    }

    // 判断字符串非空
    public static boolean isNoEmpty(String str) {
        return !isEmpty(str);
    }


    /**
     * 获取当前时间的时间戳
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 将秒数格式化为 时:分:秒
     */
    public static String getTimeFromSecond(long time) {
        // Days are split off only to be folded back into hours below, so hours can exceed 24;
        // 90061 s gives day 1, hour 1, min 1, sec 1, then "25:01:01".
        long day = time / 60 / 60 / 24;
        long hour = (time - 60 * 60 * 24 * day) / 60 / 60;
        long min = (time - 60 * 60 * 24 * day - hour * 60 * 60) / 60;
        long second = (time - 60 * 60 * 24 * day - hour * 60 * 60 - min * 60) / 1;

        if (day > 0) {
            hour += day * 24;
        }

        String h = hour < 10 ? "0" + hour : hour + "";
        String m = min < 10 ? "0" + min : min + "";
        String s = second < 10 ? "0" + second : second + "";
        return h + ":" + m + ":" + s;
    }

    // 毫秒转化年月日时分秒
    public static String getDateFromMileSecond1(long time) {
        // A new formatter per call, in the device's default time zone; the other date formatters
        // here follow the same pattern.
        String f = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    /**
     * 13位时间转换成日期 如2017.08.05格式
     */
    public static String getLongToStr1(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 毫秒数转换为天数，不足一天返回空串
     */
    public static String getLongToDayStr(long stopTime) {
        // Whole days, truncated; 1.9 days gives "1", and anything under one day, zero or negative
        // gives "".
        int i = (int) ((stopTime) / (1000 * 3600 * 24));

        if (i > 0) {
            return String.valueOf(i);
        } else {
            return "";
        }
    }

    /**
     * 获取当天结束时间的毫秒数
     */
    public static long dayToEndDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Keeps the date and sets the clock to 23:59:59; the millisecond field is left as it was
        // on the input.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MARCH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        return calendar.getTimeInMillis();
    }

    /**
     * 毫秒转化yyyy-MM-dd HH:mm:ss格式
     */
    public static String getLongToStr2(long time) {
        String f = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    public static String getDateFromMileSecond(long time) {
        String f = "yyyy/MM/dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    public static String getDate(long time) {
        String f = "yyyy.MM.dd";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 计算天数时间差
    public static long getTimeDistance(long beginDate, long endtime) {
        // Integer division truncates toward zero, so 36 hours apart gives 1 and a negative span
        // gives a non-positive count.
        long dis = (endtime - beginDate) / (24 * 60 * 60 * 1000);
        return dis;
    }

    // 毫秒转化时分
    public static String getTimeFromMileSecond(long time) {
        String f = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 毫秒转化年月日
    public static String getYearMonthDay(long time) {
        String f = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 毫秒转化月日
    public static String getMonthDay(long time) {
        String f = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 毫秒转化年月日
    public static String getYearMonthDay2(long time) {
        String f = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 毫秒转化时分
    public static String getHourSecond(long time) {
        String f = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 毫秒转化日
    public static String getDayFromMileSecond(long time) {
        String f = "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(f);
        String timeStr = sdf.format(new Date(time));
        return timeStr;
    }

    // 获取当前日期
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }

    // 获取当前年
    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    // 获取当前月
    public static String getCurrentMonth() {
        return new SimpleDateFormat("MM").format(new Date());
    }

    // 获取当前日
    public static String getCurrentDay() {
        return new SimpleDateFormat("dd").format(new Date());
    }

    // 获取当前日期生成图片名称
    public static String getImageNameFromDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // 14 timestamp digits plus a 6-digit random number, so two calls in the same second differ
        // only by the random part.
        return format.format(new Date()) + random(6);
    }

    /**
     * 获取当前月第一天是星期几
     */
    public static String getFirstMonthDay(int year_c, int month_c) {
        Calendar cal = Calendar.getInstance();
        // The calendar starts from now, so fields not set here keep the current values; month_c is
        // 1-based and converted to Calendar's 0-based month.
        cal.set(Calendar.YEAR, year_c);
        cal.set(Calendar.MONTH, month_c - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Calendar numbers weekdays Sunday = 1 through Saturday = 7, and that number is returned
        // as text.
        int day_first = cal.get(Calendar.DAY_OF_WEEK);

        String day_first_str = String.valueOf(day_first);

        return day_first_str;
    }

    /**
     * 获取当前月份总共几天
     */
    public static int getMonthAllDay(int year_c, int month_c) {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year_c);
        cal.set(Calendar.MONTH, month_c - 1);

        // getActualMaximum gives the real length of the month set above, leap years included.
        int day_last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        return day_last;
    }

    /**
     * 根据年份和月和日获取时间的毫秒数
     */
    public static long getDayTimestamp(int year, int month, int date) {
        Calendar cal = Calendar.getInstance();
        // Hour, minute, second and millisecond come from the current time, not midnight.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, date);
        return cal.getTimeInMillis();
    }

    public static float stringToFloat(String strfloat) {
        strfloat = stringNoNull(strfloat);
        // Null, empty or "null" all give 0 without parsing.
        if ("".equals(strfloat))
            return 0;

        // Only digits and dots pass, so a minus sign, exponent or letters give 0 rather than an
        // exception.
        Pattern pattern = Pattern.compile("\\d*\\.*\\d*");
        Matcher match = pattern.matcher(strfloat);

        if (match.matches()) {
            return Float.parseFloat(strfloat);
        }

        return 0;
    }

    public static double stringToDouble(String strdouble) {
        strdouble = stringNoNull(strdouble);

        if ("".equals(strdouble))
            return 0;

        Pattern pattern = Pattern.compile("\\d*\\.*\\d*");
        Matcher match = pattern.matcher(strdouble);
        if (match.matches()) {
            return Double.parseDouble(strdouble);
        }

        return 0;
    }

    public static String stringToDoubleStr(String strDouble) {
        // Always two decimals, using the default locale's decimal separator, e.g. "3.14159" gives
        // "3.14".
        String meDouble = String.format("%.2f", Double.valueOf(stringToDouble(strDouble)));
        return meDouble;
    }

    public static String stringToFloatStr(String strfload) {
        String mefloat = String.format("%.2f", Float.valueOf(stringToFloat(strfload)));
        return mefloat;
    }

    public static double stringToLatlngStr(String strdouble) {
        double dd = stringToDouble(strdouble);

        // Formatter rounds half-up to six places, and the text is parsed back to a double through
        // stringToDouble.
        String meDouble = String.format("%.6f", Double.valueOf(dd));

        double result = stringToDouble(meDouble);

        return result;
    }

    public static String stringNoNull(String str) {
        // The literal string "null" is treated like a missing value.
        if (TextUtils.isEmpty(str) || "null".equals(str))
            return "";
        else
            return str;
    }

    public static boolean isSIMReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // true only when the SIM state is exactly SIM_STATE_READY; absent, locked or unknown
        // states all give false.
        return TelephonyManager.SIM_STATE_READY == tm.getSimState();
    }

    public static String initOrder() {
        // A 20-character date-and-random name followed by four more random digits.
        return getImageNameFromDate() + random(4);
    }

    // 获取随机数的方法
    public static int random(int num) {
        StringBuffer s = new StringBuffer();
        // 随机取值.
        s.append((int) (Math.random() * 9 + 1));
        for (int i = 0; i < num - 1; i++) {
            s.append((int) (Math.random() * 10));
        }
        // 转换成int赋值给变量.
        int random = Integer.parseInt(s.toString());
        return random;
    }

    public static boolean isEmptyOrNull(String str) {
        return isEmpty(stringNoNull(str));
    }

    public static String longToString(long dateLong, String format) {
        String nowTime = null;
        try {
            SimpleDateFormat sdFormatter = new SimpleDateFormat(format);
            // SimpleDateFormat accepts a Number as milliseconds; an invalid pattern throws and is
            // turned into null.
            nowTime = sdFormatter.format(Long.valueOf(dateLong));
        } catch (Exception e) {
            return null;
        }
        return nowTime;
    }

    public static Date StringToDate(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // null, empty or "null" input returns null without parsing; a parse failure also
            // returns null after printing the trace.
            if (strDate != null && strDate.toString().length() != 0
                    && !"null".equals(strDate.toString()))
                date = format.parse(strDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String StringToDateMin(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateStr = format.format(new Date(date));

        return dateStr;
    }

    public static Date StringToDate(String strDate, String strformat) {
        SimpleDateFormat format = new SimpleDateFormat(strformat);
        Date date = null;
        try {
            if (strDate != null && strDate.toString().length() != 0
                    && !"null".equals(strDate.toString()))
                date = format.parse(strDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 手续费转换类型
     */
    public static String getFeeNotEmpty(String fee) {
        // Null, empty or "null" fees become "0"; anything else is returned unchanged.
        if ("".equals(stringNoNull(fee))) {
            return "0";
        } else {
            return stringNoNull(fee);
        }
    }

    public static boolean checkCellPhone(String cellPhoneNr) {
        // Any 11 digits starting with 1, looser than phone_pattern, which also restricts the
        // second digit.
        String pattern = "^[1][\\d]{10}";
        return startCheck(pattern, cellPhoneNr);
    }

    /**
     * 正则
     */
    public static boolean startCheck(String pattern, String cellPhoneNr) {
        Pattern p1 = Pattern.compile(pattern);
        // matches() requires the whole input to fit the pattern; null input throws, so callers
        // such as isPhone check for empty first.
        Matcher m = p1.matcher(cellPhoneNr);
        return m.matches();
    }

    /**
     * 校验金额格式
     */
    public static boolean isNumber(String number) {
        // Digits with an optional dot and optional decimals: "12" and "12." pass, ".5" and "-1"
        // fail.
        String pattern = "^[0-9]+(\\.[0-9]*)?$";
        return startCheck(pattern, number);
    }

    public static boolean isPhone(String phoneNum) {
        if (isEmpty(phoneNum))
            return false;
        return startCheck("^1[3-9][0-9]{9}$", phoneNum);
    }

    public static boolean isCard(String id) {
        // Lowercasing lets an uppercase X check character pass the 17-digits-plus-x form; 15 or 18
        // plain digits also pass, and null input throws.
        id = id.toLowerCase();
        if (!id.matches("[0-9]{17}x") && !id.matches("[0-9]{15}")
                && !id.matches("[0-9]{18}"))
            return false;
        return true;
    }

    public static boolean checkEmail(String emial) {
        if (isEmpty(emial))
            return false;
        return startCheck(emial_pattern, emial);
    }

    /**
     * 隐藏身份证中间用*代替
     */
    public static String hiddenSomeChar(String msg) {
        // Masks indexes 3 through 6 inclusive, four characters: "13812345678" becomes
        // "138****5678".
        int start = 3;
        int end = 6;
        return hiddenSomeChar(msg, start, end);
    }

    /**
     * 隐藏msg中从start开始到end之间的所有字符，并替换为符号即可，注释： 1、start表示开始掩盖的最初角标；
     */
    public static String hiddenSomeChar(String msg, int start, int end) {
        return hiddenSomeChar(msg, start, end, "*");
    }

    public static String hiddenSomeChar(String msg, String replace) {
        int start = 3;
        int end = 6;
        return hiddenSomeChar(msg, start, end, replace);
    }

    public static String hiddenSomeChar(String msg, int start, int end,
                                        String replace) {
        if (StringUtils.isEmpty(msg))
            return "";
        int length = msg.length();
        // Too short to keep any prefix, so three replacement strings are returned whatever the
        // length.
        if (length <= start) {// 如果msg的长度不大于start，则直接返回
            return replace + replace + replace;
        }
        StringBuilder sub = new StringBuilder();
        sub.append(msg.substring(0, start));
        // end is inclusive, so end - start + 1 replacements are added even when msg is shorter
        // than end.
        for (int i = start; i <= end; i++) {
            sub.append(replace);
        }
        length = msg.length();
        // If msg ends inside the masked range, nothing follows the mask.
        if (length < end + 1) { // 如果msg的长度小于end + 1，则后面无掩盖的字符串提取；
            return sub.toString();
        }
        sub.append(msg.substring(end + 1, msg.length()));
        return sub.toString();
    }

    /**
     * 只显示msg开始和尾部的几位，中间添加固定数量的符号
     */
    public static String showSomeChar(String msg, int start, int len,
                                      boolean isLastLen) {
        if (isEmptyOrNull(msg))
            return "";
        int length = msg.length();
        if (length <= start + len) {// 如果msg的长度不大于start + len，则直接返回
            return "***";
        }

        StringBuilder sub = new StringBuilder();
        // The kept head starts at start, not at index 0; start 0, len 3 on "13812345678" with
        // isLastLen gives "138****678".
        sub.append(msg.substring(start, start + len));

        sub.append("****");

        // The tail of len characters is only added when the string is longer than twice len.
        if (isLastLen && msg.length() > len * 2)
            sub.append(msg.substring(msg.length() - len, msg.length()));

        return sub.toString();
    }

    /**
     * 地址中间号码隐藏
     */
    public static String showSomeCharAddress(String address) {
        if (isEmptyOrNull(address))
            return "";

        int length = address.length();
        // Strings of 8 or fewer characters are fully hidden; longer ones keep the first and last 4
        // characters.
        if (length <= 8) {// 如果address的长度不大于8，则直接返回
            return "***";
        }
        return address.substring(0, 4)
                + "******"
                + address.substring(address.length() - 4,
                address.length());
    }

    public static String ssToString(int time) {
        StringBuffer sb = new StringBuffer();
        int hour = time / 3600;
        int min = (time % 3600) / 60;
        int sec = time % 60;
        // Hours appear only when nonzero and are not padded: 3725 gives "1:02:05", 125 gives
        // "02:05".
        if (hour > 0) {
            sb.append(hour + ":");
        }
        sb.append(addZero(min) + ":").append(addZero(sec));
        return sb.toString();
    }

    public static String addZero(int time) {
        return time < 10 ? "0" + time : "" + time;
    }

    public static boolean writeJson(String content, String path,
                                    String fileName) {
        boolean flag = false;
        try {
            File file = new File(path, fileName);
            // Missing directories are created first, and an existing file is deleted and recreated
            // so old content is never kept.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            if (file.exists())
                file.delete();

            file.createNewFile();

            // Content is written as UTF-8; any exception along the way yields false.
            Writer writer = new OutputStreamWriter(new FileOutputStream(file),
                    "UTF-8");
            writer.write(content);
            writer.flush();
            writer.close();

            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * long 类型时间转Date
     * <p>
     * currentTime 要转换的long类型的时间
     * <p>
     * formatType 要转换的时间格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     */
    public static Date longToDate(long currentTime, String formatType) {
        Date date = null;
        // A round trip through text drops any precision the pattern lacks, such as seconds under
        // "yyyy-MM-dd HH:mm"; formatting uses the default zone while parsing uses GMT+8.
        date =
                stringToDate(dateToString(new Date(currentTime), formatType),
                        formatType);
        return date;
    }

    /**
     * date类型转换为String类型
     * <p>
     * formatType 要转换的格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒
     * <p>
     * data Date类型的时间
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * String类型转换为date类型
     * <p>
     * strTime要转换的String类型的时间
     * <p>
     * formatType时间格式
     * <p>
     * strTime的时间格式和formatType的时间格式必须相同
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);

        // Parsing happens in GMT+8 regardless of the device zone; on a parse failure the error is
        // logged and null returned.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            LogUtils.e(e.toString());
        }
        return date;
    }

    /**
     * 判断是否同一天
     * <p>
     * 北京时间：GMT＋8
     */
    public static boolean inSameDay(Date date1, Date date2) {
        if (date2 == null) {
            return false;
        }

        // 统一设置为东八时区
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        // Same year and same day-of-year in the default zone, which is now GMT+8.
        return (year1 == year2 && day1 == day2);
    }

    /**
     * 避免之间计算出现错误，特制次方法（加法）
     *
     * @param isKillzero 判断是否需要去除后面的zero
     */
    public static String addWallet(String num1, String num2, boolean isKillzero) {
        // Building BigDecimal from strings keeps the exact decimals; non-numeric input throws
        // NumberFormatException. Without isKillzero, "1.50" plus "2.5" gives "4.00"; with it, "4".
        BigDecimal add = new BigDecimal(num1).add(new BigDecimal(num2));

        if (isKillzero == false) {
            return add.toPlainString();
        } else {
            return decimalToString(add);
        }
    }

    /**
     * 避免之间计算出现错误，特制次方法（减法）
     */
    public static String subtractWallet(String num1, String num2,
                                        boolean isKillzero) {
        BigDecimal subtract = new BigDecimal(num1).subtract(new BigDecimal(num2));

        if (isKillzero == false) {
            return subtract.toPlainString();
        } else {
            return decimalToString(subtract);
        }
    }

    /**
     * 提供（相对）精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double addDouble(double v1, double v2) {
        // Going through Double.toString uses the shortest decimal form, so 0.1 + 0.2 gives 0.3
        // rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.add(b2).doubleValue();
    }


    /**
     * 支持字符串加法，"-"默认为0
     */
    public static BigDecimal addBigDecimalFromStr(String v1, String v2) {
        // "-" counts as zero here, while addBigDecimalFromStrBynode below returns "-" instead.
        if (v1.equals("-")) {
            v1 = "0";
        }

        if (v2.equals("-")) {
            v2 = "0";
        }

        BigDecimal bigDecimala = new BigDecimal(v1);
        BigDecimal bigDecimalb = new BigDecimal(v2);

        return bigDecimala.add(bigDecimalb);
    }

    public static String addBigDecimalFromStrBynode(String v1, String v2) {

        if (v1.equals("-")) {
            return "-";
        }

        if (v2.equals("-")) {
            return "-";
        }

        BigDecimal bigDecimala = new BigDecimal(v1);
        BigDecimal bigDecimalb = new BigDecimal(v2);
        return decimalToString(bigDecimala.add(bigDecimalb));
    }

    /**
     * BigDecimal类型转换string类型，最多保留6位小数
     */
    public static String decimalToString(BigDecimal bigDecimal) {
        // Truncates, not rounds, to six places: 1.2345678 gives "1.234567"; stripping and
        // toPlainString then give "2.5" for 2.500 and "100" rather than "1E+2" for 100.
        BigDecimal setScale = bigDecimal.setScale(6, BigDecimal.ROUND_DOWN);

        setScale = setScale.stripTrailingZeros();

        String plainString = setScale.toPlainString();

        // Catches zero when stripping keeps its six-digit scale, so any zero result prints as "0".
        if (plainString.equalsIgnoreCase("0.000000")) {
            return "0";
        }

        return plainString;
    }

    // 两位小数
    public static String decimalToString2(BigDecimal bigDecimal) {
        // Same as decimalToString but truncated to two places: 3.999 gives "3.99".
        BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        setScale = setScale.stripTrailingZeros();
        String plainString = setScale.toPlainString();
        if (plainString.equalsIgnoreCase("0.00")) {
            return "0";
        }

        return plainString;
    }

    /**
     * string类型转换string去除无用0类型
     */
    public static String stringToKillZero(String str) {
        // Any string containing "-" is returned unchanged, so negative numbers and "-"
        // placeholders skip formatting.
        if (str.contains("-")) {
            return str;
        }

        if(str.equals("null")){
            return "";
        }

        BigDecimal bigDecimal = new BigDecimal(str);
        return decimalToString(bigDecimal);
    }

    public static String decimalKillZero(BigDecimal bigDecimal) {
        // compareTo ignores scale, so 0.00 and 0 both give "0"; other values are stripped without
        // rounding.
        if (bigDecimal.compareTo(new BigDecimal("0")) == 0) {
            return "0";
        }
        BigDecimal setScale = bigDecimal.stripTrailingZeros();

        String plainString = setScale.toPlainString();

        return plainString;
    }

    //小数不统一位数应用
    public static String killZero(double data) {
        int a = (int) data;
        // Whole values print without a decimal point, e.g. 3.0 gives "3"; others go through
        // doubleFormat.
        if (data == a) {
            return String.valueOf(a);
        }
        return doubleFormat(data);
    }

    /**
     * 根据分割点进行数据截取，后面添加char，该用于首页软件展示（截取数据有时候数据量太大导致文字重叠）
     */
    public static String substringReplace(String str, String mark, int integer) {
        if (isEmptyOrNull(str)) {
            return "";
        }

        // Longer strings are cut to integer characters and mark is appended three times:
        // ("abcdef", ".", 3) gives "abc...".
        if (str.length() > integer) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                stringBuilder.append(mark);
            }

            str = str.substring(0, integer) + stringBuilder.toString();
        }

        return str;
    }

    /**
     * 是否数字或者字母
     */
    public static boolean isNumOrLet(char c) {

        boolean result = startCheck(NUM_OR_LET, String.valueOf(c));

        return result;
    }

    public static String getCompleteUrl(String url) {
        String reg = "((http|ftp|https)://)+.*\\s+";

        try {
            Pattern pp = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);

            Matcher mm = pp.matcher(url);
            // With no match, group() throws IllegalStateException, and null input throws too; both
            // are caught and give "".
            mm.find();
            return (mm.group());
        } catch (Exception e) {
            return "";
        }
    }

    // 获取传入的double有几位小数
    public static int getDecimalPlaces(double data) {
        // Counts characters after the dot in Double.toString: 1.25 gives 2, 3.0 gives 1, and
        // 1.0E-5 gives 4 because the exponent is counted.
        return ("" + data).length() - ("" + data).indexOf(".") - 1;
    }

    // 获取传入的BigDecimal去除zero后有几位小数
    public static int getDecimalPlaces(BigDecimal data) {
        // Trailing zeros are stripped first, so 1.2500 gives 2.
        return ("" + data.stripTrailingZeros().toPlainString()).length()
                - ("" + data.stripTrailingZeros().toPlainString())
                .indexOf(".") - 1;
    }

    // 获取字符传型小数位数去除zero
    public static int getDecimalPlacesByString(String data) {
        BigDecimal bigDecimal = new BigDecimal("0");
        // null or "null" is counted as 0; other non-numeric text throws NumberFormatException.
        if (data != null && !data.equals("null")) {
            bigDecimal = new BigDecimal(data);
        }

        return ("" + bigDecimal.stripTrailingZeros().toPlainString()).length()
                - ("" + bigDecimal.stripTrailingZeros().toPlainString())
                .indexOf(".") - 1;
    }

    public static String doubleFormat(double data) {
        // Default-locale formatting without grouping and up to six decimals, using NumberFormat's
        // half-even rounding, e.g. 1234.5 gives "1234.5".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(6);
        String format = nf.format(data);
        return format;
    }

    public static double scale(double data, int scale) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(data));
        // Rounds half-up on the decimal text, so scale(2.345, 2) gives 2.35.
        Double doubleValue = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return doubleValue;
    }

    public static String hiddenAddress(String address) {
        // Only strings of 16 or more characters are masked, keeping the first and last 8; shorter
        // or null input comes back unchanged.
        if (!TextUtils.isEmpty(address) && address.length() >= 16) {
            return address.substring(0, 8) + "******" + address.substring(address.length() - 8);
        }
        return address;
    }

    /**
     * 获取域名host
     */
    public static String getHost(String url) {
        String host = "";
        URL urlMail;
        try {
            // Building a URL checks the syntax; a malformed address gives "".
            urlMail = new URL(url);

            String noHttpHost =
                    url.replace("http://", "").replace("https://", "");

            if (noHttpHost.contains("/")) {
                int inedx = noHttpHost.indexOf('/');
                noHttpHost = noHttpHost.substring(0, inedx);
            }

            host = urlMail.getProtocol() + "://" + noHttpHost;
        } catch (MalformedURLException e) {
            host = "";
        }

        return host;
    }

    public static String getDomain(String url){


        // The url argument is ignored; the same constant is always returned.
        return ".appdomain.example";

    }

    public static String formatNewsNum(int unreadNewsNum) {
        String formatNum = "";

        // Zero or negative gives "", counts above 99 give "99+", anything else its digits.
        if(unreadNewsNum <= 0){
            formatNum="";
        }else if(unreadNewsNum > 99){
            formatNum="99+";
        }else {
            formatNum=String.valueOf(unreadNewsNum);
        }

        return formatNum;
    }

    public static double leftTwoNum(double num){
        // The BigDecimal holds the double's exact binary value, and ROUND_DOWN truncates it to two
        // places: 1.239 gives 1.23.
        BigDecimal b = new BigDecimal(num);
        num = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        return num;
    }

    public static String timerInMin(int second){
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // Seconds are formatted as an offset from the epoch in GMT, so 125 gives "02:05" and whole
        // hours are dropped.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        // second * 1000 is int arithmetic, so more than 2147483 seconds overflows.
        String hms = formatter.format(second*1000);

        return hms;
    }

    public static String timerInHor(int second){
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
        // Wraps at 24 hours: 90061 seconds gives "01:01:01".
        String hms = formatter.format(second*1000);

        return hms;
    }

    public static String getOtcDate(long time){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String timeStr = sdf.format(new Date(time));
        return timeStr;

    }

    //跳转连接添加语言国际化
    public static String addLanguage(String url){
        String langCode = LocalDataProvider.getInstance().getLanguageCode();

        // Appends with "&" when a query string already exists, otherwise starts one with "?".
        if (null != url && url.contains("?")){
            url = url + "&language="+langCode;
        } else {
            url = url + "?language=" + langCode;
        }

        return url;
    }

    /**
     * 替换所有特殊字符
     */
    public static String replaceSpecial(String data){
        if (null == data || data.length() == 0){
            return "";
        }

        // Removes each of / \ : ' " * ? < > | wherever it occurs; null or empty input gives "".
        return data.replace("/", "")
                .replace("\\", "")
                .replace(":", "")
                .replace("'", "")
                .replace("\"", "")
                .replace("*", "")
                .replace("?", "")
                .replace("\"", "")
                .replace("<", "")
                .replace(">", "")
                .replace("|", "");
    }

    public static String replaceSqlSpecial(String data){
        if (null == data || data.length() == 0){
            return "";
        }

        // Prefixes "/" before / [ _ %: "a_b%" gives "a/_b/%". Doubling "/" must come first, or the
        // slashes added for the other characters would be doubled too.
        return data.replace("/", "//")
                .replace("[", "/[")
                .replace("_", "/_")
                .replace("%", "/%");
    }
}
