// Stand-in for the navigation engine's log: hands each line to the app's Logger.
package com.didi.hawaii.log;

import com.didi.sdk.business.api.Logger;

public class HWLog {
    public static void log(int level, String tag, String msg) {
        Logger.getInstance().info(tag, msg);
    }
}
