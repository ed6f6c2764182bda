package com.didichuxing.tracklib;

/** The app that the security tracker runs in. */
public enum AppSource {
    DRIVER,
    DIDI_DESIGNATED_DRIVER
}
