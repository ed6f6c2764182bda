package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where the microphone is asked for. */
@IntDef({SceneType.SERVING})
@Retention(RetentionPolicy.SOURCE)
public @interface SceneType {
    /** A served order is to be recorded. */
    int SERVING = 1;
}
