// Stand-in for the Omega analytics SDK: records each event in memory and logs it; no upload.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OmegaSDK {

    private static final String TAG = "Omega";
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        trackEvent(eventId, null, params);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> params) {
        String event = eventId + (label == null || label.isEmpty() ? "" : " " + label)
                + " " + (params == null ? "{}" : new TreeMap<>(params));
        EVENTS.add(event);
        Log.i(TAG, event);
    }

    /** For a run or test: the events recorded so far ("id [label] {params}"). */
    public static List<String> getEvents() {
        return EVENTS;
    }
}
