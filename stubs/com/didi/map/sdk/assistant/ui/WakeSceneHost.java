// Stand-in for the voice-assistant SDK: the page that hosts a wake-word scene.
package com.didi.map.sdk.assistant.ui;

public interface WakeSceneHost {
    /** How long (ms) the scene stays after it woke up. */
    long getRetainTime();
}
