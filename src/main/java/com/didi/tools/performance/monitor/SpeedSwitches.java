/*
 * Reads speed-measurement settings from the app_speed_monitor Apollo toggle on every call, with no
 * caching. When the toggle is off, the two boolean checks return false and getNetConfig returns an
 * empty string; each result is also written to the log.
 */
package com.didi.tools.performance.monitor;

import com.didi.sdk.business.api.Logger;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * 测速功能的 apollo 开关
 */
public class SpeedSwitches {

    /**
     * 判断当前页面测速功能是否开启
     */
    public static boolean isPageSpeedEnabled() {
        Toggle toggle = Apollo.getToggle("app_speed_monitor", false);

        boolean enablePageSpeed = false;
        if (toggle.isEnabled()) {
            // The param is read as a string and only the exact value "1" enables the feature, so
            // "true" or "01" leave it off, and a missing param defaults to "0".
            final String pageLaunchStr = (String) toggle.getConfig().getParam("is_page_speed_enable", "0");
            enablePageSpeed = pageLaunchStr.equals("1");
        }

        Logger.getInstance().info("runtime-page ", "apollo isPageSpeedEnable  " + enablePageSpeed);
        return enablePageSpeed;
    }

    public static boolean isLaunchSpeedEnabled() {
        Toggle toggle = Apollo.getToggle("app_speed_monitor", false);

        boolean enableLaunchSpeed = false;
        if (toggle.isEnabled()) {
            final String healthLogStr = (String) toggle.getConfig().getParam("is_launch_speed_enable", "0");
            enableLaunchSpeed = healthLogStr.equals("1");
        }

        Logger.getInstance().info("runtime-page ", "apollo isLaunchSpeedEnable  " + enableLaunchSpeed);
        return enableLaunchSpeed;
    }

    /**
     * 读取 apollo 中的 page_config 配置，开关未开启时返回空串
     */
    public static String getNetConfig() {
        Toggle toggle = Apollo.getToggle("app_speed_monitor", false);

        String netConfig = "";
        if (toggle.isEnabled()) {
            netConfig = (String) toggle.getConfig().getParam("page_config", "");
        }
        Logger.getInstance().info("runtime-page ", "apollo netConfig  " + netConfig);
        return netConfig;
    }
}
