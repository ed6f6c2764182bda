// Stand-in for the voice-assistant SDK: traffic information, a type only here.
package com.didi.map.sdk.assistant.business.model;

public class TrafficInfo {
    public static class Entity {
    }
}
