package com.didichuxing.tracklib.model;

/** A piece of tracked data with the time it was taken. */
public interface TimedData {
    long getTimeStamp();
}
