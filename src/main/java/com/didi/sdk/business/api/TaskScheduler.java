package com.didi.sdk.business.api;

import android.os.SystemClock;

/** Paces the serving tasks. */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Holds the calling thread for the time before the next task goes. */
    public void waitFor(long millis) {
        SystemClock.sleep(millis);
    }
}
