/*
 * Restores performance switches from stored preferences into static fields at startup and records
 * how the app was launched, but only in the process whose name equals the package name. initialize
 * sets the context, then loadConfig reads the three preference keys, logs them and runs
 * launch-mode detection. Next, initialize hands the context to SchemeUploader and calls apply on
 * PerformancePrefs. Ten seconds later it writes the current SpeedSwitches values back under the
 * same keys. As a result, the static fields hold the values saved during the previous run.
 */
package com.didi.tools.performance.safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.Logger;
import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.launch.LaunchStats;
import com.didi.tools.performance.monitor.PerformancePrefs;
import com.didi.tools.performance.monitor.ProcessUtils;
import com.didi.tools.performance.monitor.SpeedSwitches;
import com.didi.tools.performance.scheme.SchemeUploader;
import com.didichuxing.security.safecollector.AppInfo;
import com.peltelin.driver.util.ServiceUtils;

import java.util.List;
import java.util.Objects;

public class SafetyMode {

    /**
     * Stays null until initialize passes the process check, and the private methods all read it.
     */
    private Context context;
    /**
     * Filled by loadConfig and defaults to false when the key is absent; launchSpeedEnable behaves
     * the same way.
     */
    public static boolean pageSpeedEnable;
    public static boolean launchSpeedEnable;
    /**
     * Empty string when no stored value exists.
     */
    public static String netConfig;

    public void initialize(Context context) {
        String currentProcessName = ProcessUtils.getProcessName(context);
        Logger.getInstance().info("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        // Secondary processes return here, so the context stays null, nothing is saved and the
        // static fields keep their defaults.
        if (!currentProcessName.equals(AppInfo.getPackageName(context))) {
            return;
        }
        this.context = context;
        loadConfig();
        SchemeUploader.getInstance().setContext(this.context);
        flushConfig();
        // Posted once on the main looper with a 10000 ms delay, and runs after flushConfig.
        new Handler(Looper.getMainLooper()).postDelayed(this::saveConfig, 10000);
    }

    /**
     * 区分启动模式
     *
     */
    private void detectLaunchMode() {
        // Codes are 1 when the first task's base action is MAIN, 2 for any other action, 0 when
        // that task has no info, and 3 when there are no tasks. The value stays 0 if an exception
        // is thrown before one of these assignments.
        int boosterMode = 0;
        try {
            ActivityManager activityManager = (ActivityManager) ServiceUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                // Only the first app task is inspected.
                ActivityManager.AppTask appTask = appTasks.get(0);
                if (appTask.getTaskInfo() != null) {
                    String action = appTask.getTaskInfo().baseIntent.getAction();
                    Logger.getInstance().info("runtime-page ", "SafetyMode initialize action " + action);
                    if (Objects.equals(action, Intent.ACTION_MAIN)) {
                        boosterMode = 1;
                    } else {
                        boosterMode = 2;
                    }
                } else {
                    boosterMode = 0;
                }
            } else {
                boosterMode = 3;
            }
        } catch (Exception e) {
            Logger.getInstance().error("runtime-page ", "SafetyMode initialize boosterMode error " + e.getMessage(), e);
        }

        // importance is always recorded as -1 here.
        LaunchStats.fields.put("importance", -1);
        LaunchStats.fields.put("launchMode", boosterMode);
        LaunchStats.fields.put("launchModeName", PerformanceKeys.getLaunchModeName(boosterMode));
        Logger.getInstance().info("runtime-page ", "SafetyMode initialize 启动模式 " + PerformanceKeys.getLaunchModeName(boosterMode));
    }

    /**
     * 获取运行时配置
     * 1。判断不同启动模式
     * 2。打印日志
     *
     */
    private void loadConfig() {
        pageSpeedEnable = PerformancePrefs.getInstance(context).getBoolean("page_speed_enable", false);
        launchSpeedEnable = PerformancePrefs.getInstance(context).getBoolean("launch_speed_enable", false);
        netConfig = PerformancePrefs.getInstance(context).getString("net_config", "");
        Logger.getInstance().info("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        Logger.getInstance().info("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        Logger.getInstance().info("runtime-page ", "SafetyMode initialize netConfig " + netConfig);
        // Runs inside loadConfig, which depends on initialize having set the context first.
        detectLaunchMode();
    }

    private void saveConfig() {
        // The written values come from SpeedSwitches, not from this class's static fields.
        PerformancePrefs.getInstance(context).putBoolean("page_speed_enable", SpeedSwitches.isPageSpeedEnabled());
        PerformancePrefs.getInstance(context).putBoolean("launch_speed_enable", SpeedSwitches.isLaunchSpeedEnabled());
        PerformancePrefs.getInstance(context).putString("net_config", SpeedSwitches.getNetConfig());
    }

    /**
     * 保存 run time config
     */
    private void flushConfig() {
        PerformancePrefs.getInstance(context).apply();
    }

    private SafetyMode() {
    }

    /**
     * The holder class creates the single instance lazily on first call, with class loading
     * guarding concurrent access.
     */
    public static SafetyMode getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SafetyMode instance = new SafetyMode();
    }
}
