package com.didi.sdk.business.api;

import android.util.Log;

/** The app's log. */
public class LogService {

    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
