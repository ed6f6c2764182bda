// Stand-in for the audio-recorder SDK's host interface: what the SDK asks the app (found through the SPI loader).
package com.didi.sdk.audiorecorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.net.AudioUploader;

public interface AudioRecordContext {

    boolean isDebug();

    Context getContext();

    String getRecordDir();

    /** Seconds. */
    int getMaxRecordDuration();

    /** Seconds. */
    int getMinRecordDuration();

    long getTipsShowTime();

    /** A file name with two %s: the order id, then the start time. */
    String getRecordNameRule();

    int getTimeZoneOffset();

    String getOrderId();

    String getUserPhone();

    int getVersion();

    String getHeaderExtra();

    String getToken();

    String getUid();

    String getBusinessId();

    String getSceneExtra();

    boolean isObjectStorageEnabled();

    Logger getLogger();

    String getCacheDir();

    boolean isServerSwitchOn();

    String getRecordScene();

    AudioUploader getUploader();

    interface Logger {
        void log(String message);

        void log(String message, Throwable th);
    }
}
