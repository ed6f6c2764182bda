// Stand-in for the voice-assistant SDK: a bubble text, a type only here.
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
