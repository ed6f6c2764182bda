package com.didi.sdk.business.api;

import android.util.Log;

import java.util.Map;

/** Reports the app's events and errors. */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** Names the page that the next reports come from. */
    public void register(Object page) {
        report("page " + page.getClass().getSimpleName());
    }

    public void report(String event) {
        Log.i(TAG, event);
    }

    /** Reports the error that the event met. */
    public void report(String event, Throwable error) {
        Log.w(TAG, event, error);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Log.i(TAG, eventId + " " + params);
    }

    /** Tracks the event for that share (0 to 1) of the calls. */
    public void trackSampleEvent(String eventId, Map<String, ?> params, float sampleRate) {
        if (Math.random() < sampleRate) trackEvent(eventId, params);
    }
}
