package com.didi.sdk.business.api;

import android.util.Log;

/** Reports the app's events and errors. */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event) {
        Log.i(TAG, event);
    }
}
