// Stand-in for the audio-recorder SDK's recorder: the listeners of its state, errors and recorded time.
package com.didi.sdk.audiorecorder.helper.recorder;

public interface AudioRecorder {

    /** The microphone could not be opened or read. */
    int ERROR_MIC = 1;
    /** The recording file could not be written. */
    int ERROR_FILE = 2;

    interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    interface OnErrorListener {
        void onError(int errCode);
    }

    interface DurationChangedListener {
        /** Seconds recorded in the current file. */
        void onTimeTick(int duration);
    }
}
