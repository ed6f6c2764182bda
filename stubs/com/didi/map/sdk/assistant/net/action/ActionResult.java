// Stand-in for the voice-assistant SDK: the result of a voice action, a type only here.
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
}
