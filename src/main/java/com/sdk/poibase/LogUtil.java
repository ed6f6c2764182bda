package com.sdk.poibase;

import com.didi.sdk.business.api.Logger;

/**
 * The address SDK's log, into the app's log while the map log toggle is on, until the host shuts it down.
 */
public class LogUtil {

    private static volatile boolean shutDown;

    public static void log(String tag, String msg) {
        if (!shutDown && MapSwitches.isMapLogEnabled()) {
            Logger.getInstance().info(tag, msg);
        }
    }

    public static void shutDown() {
        shutDown = true;
    }
}
