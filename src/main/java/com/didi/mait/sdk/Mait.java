package com.didi.mait.sdk;

/** The module-install SDK's common values. */
public class Mait {

    /** The user agent that the SDK's stat events carry. */
    public static String userAgent = System.getProperty("http.agent", "");
}
