package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

/** The trip recorder. */
public interface AudioRecordServiceProvider {

    /** Sets the recorder up with its config and the app's services; a new service config starts it anew. */
    void init(AudioRecordConfig recordConfig, AudioRecordServiceConfig serviceConfig);

    boolean isInitialized();

    boolean isRecording();

    void startRecord();

    void startRecord(long durationInMillis);

    void pauseRecord();

    void stopRecord();

    void registerRecordDurationListener(AudioRecordDurationListener listener);

    void unregisterRecordDurationListener(AudioRecordDurationListener listener);

    void registerRecordErrorListener(AudioRecordErrorListener listener);

    void unregisterRecordErrorListener(AudioRecordErrorListener listener);

    void registerRecordStateListener(AudioRecordStateListener listener);

    void unregisterRecordStateListener(AudioRecordStateListener listener);

    void registerRecordUploadListener(AudioRecordUploadListener listener);

    void unregisterRecordUploadListener(AudioRecordUploadListener listener);

    /** Uploads the recordings that are left from before. */
    void resumeUploadTasks();

    /** Ends the file being recorded (it is uploaded) and goes on in a new one. */
    void sliceAudioFile();

    boolean isMicPermissionGranted();

    /** Tells the callback whether the microphone may be used; if not, the page shows a tips card. */
    void checkMicPermission(@SceneType int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);

    /** Asks the driver for the microphone unless it is granted. */
    void requestMicPermission(@SceneType int scene, FragmentActivity curPage, MicPermissionCheckCallback callback);
}
