package com.didi.sdk.foundation.core.audiorecorder.api;

/** The trip recorder. */
public interface AudioRecordServiceProvider {
    boolean isRecording();
}
