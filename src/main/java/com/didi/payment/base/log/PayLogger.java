package com.didi.payment.base.log;

import com.didi.sdk.business.api.Logger;

/**
 * The pay SDK's log, in the app's log.
 */
public class PayLogger {

    public static void log(String module, String tag, String msg) {
        Logger.getInstance().info(module + "-" + tag, msg);
    }
}
