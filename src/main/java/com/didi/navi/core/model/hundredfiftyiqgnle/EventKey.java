/*
 * Plain mutable pair of an event id and an event type, with no behaviour.
 */
package com.didi.navi.core.model.hundredfiftyiqgnle;

public class EventKey {
    public int eventId;
    public int eventType;
}
