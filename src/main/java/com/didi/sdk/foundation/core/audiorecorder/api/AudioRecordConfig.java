package com.didi.sdk.foundation.core.audiorecorder.api;

import java.io.File;

/** How the trip is recorded. */
public interface AudioRecordConfig {

    /** Where the recordings are written. */
    File getRecordDir();

    /** Seconds after which a recording goes on in a new file. */
    int getMaxDuration();

    /** Seconds a recording must last to be kept. */
    int getMinDuration();

    /** Milliseconds the recording tips stay. */
    long getTipsShowTime();

    /** The recordings' file names: the order id and the start time fill its two %s. */
    String getNameRule();

    String getCacheDir();
}
