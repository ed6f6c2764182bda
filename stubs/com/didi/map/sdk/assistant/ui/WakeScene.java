// Stand-in for the voice-assistant SDK: a wake-word scene, a type only here.
package com.didi.map.sdk.assistant.ui;

public class WakeScene {
}
