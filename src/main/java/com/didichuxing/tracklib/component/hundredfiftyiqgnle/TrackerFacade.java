/*
 * Static entry point for tracking logs. init installs a LoggerTracker as the shared delegate. Each
 * log method forwards to it only when LogSwitch is enabled and a delegate exists. Before init
 * runs, or when the app source is the designated-driver one, messages are dropped with no error.
 * init keeps an existing delegate, so a Tracker assigned to the field beforehand is not replaced.
 */
package com.didichuxing.tracklib.component.hundredfiftyiqgnle;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.LogSwitch;

public class TrackerFacade {

    /**
     * Public and mutable, so callers can install their own Tracker; while it is null, every log
     * call does nothing.
     */
    public static Tracker delegate;

    public static String OTHER = "other";
    public static String DISTRACTION = "distraction";
    public static String RISK = "risk";
    public static String HEART_BEAT = "heartBeat";
    public static String INTERFACE = "interface";
    public static String NETWORK = "network";
    public static String JOLT = "jolt";
    public static String APOLLO = "Apollo";

    public static void init(ITrackerContext trackerContext) {
        // A null context leaves the delegate as it is.
        if(trackerContext == null) {
            return;
        }

        if (delegate == null
                && trackerContext.getAppSource() != AppSource.DIDI_DESIGNATED_DRIVER) {
            delegate = new LoggerTracker();
        }
    }

    public static void logDebug(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logDebug(message);
        }
    }

    public static void logNetwork(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logNetwork(message);
        }
    }

    public static void logInterface(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logInterface(message);
        }
    }

    public static void logHeartBeat(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logHeartBeat(message);
        }
    }

    public static void logRisk(String message) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logRisk(message);
        }
    }

    public static void logTriple(String category, String prefix, String jsonString) {
        if (LogSwitch.isEnabled() && delegate != null) {
            delegate.logTriple(category, prefix, jsonString);
        }
    }
}
