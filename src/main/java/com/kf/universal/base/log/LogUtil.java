package com.kf.universal.base.log;

import com.didi.sdk.business.api.Logger;

/** The universal-pay SDK's log, in the app's log. */
public class LogUtil {

    public static void d(String tag, String msg) {
        Logger.getInstance().debug(tag, msg);
    }

    /** Logs to the log file too. */
    public static void fi(String tag, String msg) {
        Logger.getInstance().info(tag, msg);
    }
}
