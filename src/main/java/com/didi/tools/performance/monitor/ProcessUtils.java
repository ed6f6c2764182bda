/*
 * Finds the name of the current process by trying three sources in turn and caching the first
 * non-empty answer in a static field. The order is the Application method available from API 28,
 * then reflection on ActivityThread, then a scan of the processes reported by ActivityManager for
 * the current pid. Each source yields null on failure, so the next one is tried.
 */
package com.didi.tools.performance.monitor;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 应用运行的进程信息
 */
public class ProcessUtils {

    /**
     * Shared cache across calls; if every source fails it is left null and the whole lookup runs
     * again on the next call.
     */
    private static String processName;

    /**
     * 获取应用进程名称
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByApplication();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByReflection();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameFromActivityManager(context);
        return processName;
    }

    public static String getProcessNameByApplication() {
        // Application.getProcessName exists only from API level 28, so older devices get null here
        // and fall through to reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }


    public static String getProcessNameByReflection() {
        String processName = null;
        try {
            ClassLoader loader = Application.class.getClassLoader();

            // Loads the class without initializing it and invokes its static currentProcessName;
            // any Throwable, such as a missing method, is caught and null is returned.
            Class activityThread = Class.forName("android.app.ActivityThread", false, loader);
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return processName;
    }

    public static String getProcessNameFromActivityManager(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) ServiceUtils.getSystemService(
                    context, Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                return null;
            }

            List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
            if (processes == null) {
                return null;
            }

            // Compares this process's pid with each running entry; if none match, the loop ends
            // and null is returned.
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
