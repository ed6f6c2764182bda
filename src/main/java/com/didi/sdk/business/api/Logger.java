/*
 * Each level method writes to the Android log, then through toFile to the file logger once
 * setFileLogger has set one; before that only the system log gets the lines.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

/** The app's log: the system log, and the logging SDK's file once it is set up. */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    private volatile LoggerFactory.Logger fileLogger;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setFileLogger(LoggerFactory.Logger fileLogger) {
        this.fileLogger = fileLogger;
    }

    private void toFile(String level, String tag, String msg, Throwable throwable) {
        // Reading the volatile field once keeps the null check and the call on the same logger
        // even if setFileLogger runs meanwhile; warn("Net", "timeout", e) gives level W and the
        // text "Net: timeout " followed by e's toString.
        LoggerFactory.Logger logger = fileLogger;
        if (logger != null) logger.log(level, tag + ": " + msg + (throwable == null ? "" : " " + throwable));
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
        toFile("I", tag, msg, null);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
        toFile("D", tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
        toFile("W", tag, msg, throwable);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
        toFile("E", tag, msg, throwable);
    }
}
