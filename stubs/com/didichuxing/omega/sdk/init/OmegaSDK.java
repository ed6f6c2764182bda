// Stand-in for the Omega analytics SDK: records each event with its attributes in memory and logs it; no upload.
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

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        String event = eventId + " " + (attrs == null ? "{}" : new TreeMap<>(attrs));
        EVENTS.add(event);
        Log.i(TAG, event);
    }

    /** For a run or test: the events recorded so far, "id {attributes sorted by name}". */
    public static List<String> getEvents() {
        return EVENTS;
    }
}
