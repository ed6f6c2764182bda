// Stand-in for the voice-assistant SDK: a coordinate, a type only here.
package com.didi.map.sdk.assistant.orange;

public class Latlng {
}
