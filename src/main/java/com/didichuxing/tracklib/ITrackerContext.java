package com.didichuxing.tracklib;

/** What the security tracker learns from the app that hosts it. */
public interface ITrackerContext {
    AppSource getAppSource();
}
