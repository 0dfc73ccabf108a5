/*
 * Finds the name of the current process, or of a given pid, by scanning ActivityManager's list of
 * running app processes for a matching pid. It uses that name to tell whether the code runs in the
 * process named by PROCESS_NAME. isAppMainProcess asks getAppNameByPID for the caller's own pid,
 * while getProcessName repeats the same scan on its own.
 */
package com.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {

    public static final String PROCESS_NAME = "com.health.manage";

    /**
     * 判断是否主进程
     */
    public static boolean isAppMainProcess(Context context) {
        // An empty name or any exception counts as the main process, so false comes only from a
        // found name that differs from PROCESS_NAME, ignoring case.
        try {
            int pid = android.os.Process.myPid();
            String processName = getAppNameByPID(context, pid);
            if (TextUtils.isEmpty(processName)) {
                return true;
            } else if (PROCESS_NAME.equalsIgnoreCase(processName)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 根据Pid得到进程名
     */
    public static String getAppNameByPID(Context context, int pid) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return "";
            }
            // The first entry whose pid matches wins; no match or a caught exception falls through
            // to the empty string below.
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param context Context
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Unlike getAppNameByPID, a null context or no matching pid gives null, a missing
        // ActivityManager gives an empty string, and exceptions are not caught here.
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
