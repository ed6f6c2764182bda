/*
 * Receives the recorder's errors as integer codes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

public interface AudioRecordErrorListener {
    void onError(int errCode);
}
