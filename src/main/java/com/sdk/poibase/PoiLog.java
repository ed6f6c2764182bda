package com.sdk.poibase;

/**
 * The POI base's log, formatted; see {@link LogUtil}.
 */
public class PoiLog {

    public static void log(String tag, String format, Object... args) {
        LogUtil.log(tag, String.format(format, args));
    }
}
