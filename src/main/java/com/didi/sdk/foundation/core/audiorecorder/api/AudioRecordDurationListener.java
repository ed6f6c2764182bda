package com.didi.sdk.foundation.core.audiorecorder.api;

public interface AudioRecordDurationListener {
    /** Seconds recorded so far. */
    void onTimeTick(int duration);
}
