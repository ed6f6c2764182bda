package com.didichuxing.tracklib.util;

/** Whether the tracker writes its log: on, as the tracker's features are (FeatureGate). */
public class LogSwitch {

    public static boolean isEnabled() {
        return true;
    }
}
