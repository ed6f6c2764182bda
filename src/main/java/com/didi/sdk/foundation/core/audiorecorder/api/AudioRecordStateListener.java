/*
 * Callbacks for when the recorder starts, resumes, pauses and stops.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

public interface AudioRecordStateListener {
    void onAudioRecordStart();

    void onAudioRecordResume();

    void onAudioRecordPause();

    void onAudioRecordStop();
}
