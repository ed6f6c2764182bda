// Stand-in for the voice-assistant SDK: a voice message, a type only here.
package com.didi.map.sdk.assistant.ui;

public class VoiceMessage {
}
