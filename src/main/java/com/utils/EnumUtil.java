/*
 * Judges whether the app runs on an emulator. checkEnum counts four signs: no app can handle a
 * dial intent, an empty baseband property, CPU info that is empty or names intel or amd, and no
 * light sensor. It reports an emulator when at least two signs hit, or when the build flavor or
 * hardware property contains "vbox". System properties are read by reflection on
 * android.os.SystemProperties, with empty values turned into null. CPU info comes from running cat
 * on /proc/cpuinfo. getHardWareInfo gathers the same properties into one string.
 */
package com.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class EnumUtil {
    /**
     * 模拟器判断
     *
     * @param context
     * @return
     */
    public static boolean checkEnum(Context context) {
        //命中的规则数量
        int index = 0;

        //根据试剂拨号
        Intent intent = new Intent();
        // The number is arbitrary; only whether any activity resolves the dial intent matters.
        intent.setData(Uri.parse("tel:123456"));
        intent.setAction(Intent.ACTION_DIAL);
        // A null result means no installed app can dial.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName == null) { //为空是模拟器
            index++;
        }
        //基带版本
        String baseband = getProperty("gsm.version.baseband");
        // getProperty already turns empty values into null; the literal text "null" is treated as
        // missing too.
        if (baseband == null || baseband.equals("null") || "".equals(baseband)) {
            index++;
        }
        //cpu型号是AMD或Intel
        if (checkCpuisIntelOrAmd()) {
            index++;
        }
        boolean isSensorManager = hasLightSensorManager(context);
        if (!isSensorManager) {
            index++;
        }
        //多个规则判定模拟器
        int sum = 2;
        // Example: no dialer and no light sensor give 2, so the result is true; an intel CPU alone
        // gives 1, so the result is false.
        boolean emulatorCheck = index >= sum;
        String buildFlavor = getProperty("ro.build.flavor");
        String hardWare = getProperty("ro.hardware");
        // A "vbox" match marks an emulator whatever the count was.
        if ((!StringUtils.isEmptyOrNull(buildFlavor) && buildFlavor.contains("vbox"))
                || (!StringUtils.isEmptyOrNull(hardWare) && hardWare.contains("vbox"))) {
            emulatorCheck = true;
        }
        return emulatorCheck;
    }

    /**
     * cpu型号是AMD或Intel
     *
     * @return
     */
    public static boolean checkCpuisIntelOrAmd() {
        String cpuInfo = readCpuInfo();
        if (StringUtils.isEmptyOrNull(cpuInfo)) {
            // Empty CPU info, including a failed read, counts as a hit.
            return true;
        }
        // readCpuInfo lowercases its output, so "Intel" and "AMD" also match.
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            return true;
        }
        return false;
    }

    /**
     * 虚拟机判斷，获取硬件设备信息
     *
     * @return
     */
    public static String getHardWareInfo() {
        //基带版本
        String baseBandVersion = getProperty("gsm.version.baseband");
        //构建信息
        String buildFlavor = getProperty("ro.build.flavor");
        //主板
        String productBoard = getProperty("ro.product.board");
        //平台
        String boardPlatform = getProperty("ro.board.platform");
        //硬件信息
        String hardWare = getProperty("ro.hardware");
        String hardwareInfo = "";
        // Properties that were missing appear as the text "null" in this string.
        hardwareInfo += "baseBandVersion===" + baseBandVersion + ";";
        hardwareInfo += "buildFlavor===" + buildFlavor + ";";
        hardwareInfo += "hardWare===" + hardWare + ";";
        hardwareInfo += "productBoard===" + productBoard + ";";
        hardwareInfo += "boardPlatform===" + boardPlatform + ";";
        hardwareInfo += "cpuinfo===" + readCpuInfo();
        return hardwareInfo;
    }


    /**
     * 读取cpu信息
     *
     * @return
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            // Lines are joined with no separator between them.
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        // Returns an empty string when the process cannot start or its output cannot be read.
        return result;
    }

    /**
     * 光线传感器是否存在
     *
     * @param paramContext
     * @return
     */
    public static Boolean hasLightSensorManager(Context paramContext) {
        // "sensor" is the value of Context.SENSOR_SERVICE; type 5 is Sensor.TYPE_LIGHT.
        SensorManager localSensorManager = (SensorManager) paramContext.getSystemService("sensor");
        if (localSensorManager.getDefaultSensor(5) == null) {
            return false;
        } else {
            return true;
        }
    }

    private static String getProperty(String propertyName) {
        String propertyValue = getPropertyText(propertyName);
        // Turning empty values into null lets callers check only for null.
        if (TextUtils.isEmpty(propertyValue)) {
            propertyValue = null;
        }
        return propertyValue;
    }

    private static String getPropertyText(String propertyName) {
        String value = null;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Any
            // failure, such as the class or method being absent, yields null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object obj = get.invoke((Object) null, propertyName);
            if (obj != null) {
                value = (String) obj;
            }
            return value;
        } catch (Throwable localThrowable) {
        }
        return value;
    }

    private static String exec(String command) {

        String result = null;
        Process process = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;

        try {
            // Starts a shell and writes the command to its standard input. Closing that input ends
            // the shell, so waitFor returns before the output is read.
            process = Runtime.getRuntime().exec("sh");
            bos = new BufferedOutputStream(process.getOutputStream());
            bis = new BufferedInputStream(process.getInputStream());
            bos.write(command.getBytes());
            bos.write('\n');
            bos.flush();
            bos.close();
            process.waitFor();
            result = getStrFromBufferInputSteam(bis);
        } catch (Exception e) {

        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    private static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream) {
        if (null == bufferedInputStream) {
            return "";
        }
        int BUFFER_SIZE = 512;
        byte[] buffer = new byte[BUFFER_SIZE];
        StringBuilder result = new StringBuilder();
        try {
            int count = 0;
            // Stops after the first read that returns fewer than 512 bytes and treats it as the
            // end of output. Bytes are decoded with the platform default charset.
            while ((count = bufferedInputStream.read(buffer)) > 0) {
                result.append(new String(buffer, 0, count));
                if (count < BUFFER_SIZE) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

}
