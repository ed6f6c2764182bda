/*
 * Holds one navigation event as a mutable record of public fields, so readers may use either the
 * getters or the fields directly. Its four constructors set progressively more fields, and any
 * field a constructor leaves out stays at the Java default of zero or null.
 */
package com.didi.nav.sdk.common.data;

public class NavEvent {
    public int type;
    public String text;
    public String path;
    public String eventId;
    public int voiceType;
    public int subtype;

    public byte[] payload;
    public int priority;
    public long timeMillis;
    public long durationMillis;

    /**
     * Only text is set here, so type, voiceType and subtype read as 0 and path, eventId and
     * payload read as null until they are assigned.
     */
    public NavEvent(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public int getSubtype() {
        return subtype;
    }

    public NavEvent(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public NavEvent(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    /**
     * The payload array is stored by reference, so later changes the caller makes to it show
     * through this event.
     */
    public NavEvent(int type, String text, String path, String eventId, int voiceType, int subtype, byte[] payload, int priority, long timeMillis, long durationMillis) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subtype;
        this.payload = payload;
        this.priority = priority;
        this.timeMillis = timeMillis;
        this.durationMillis = durationMillis;
    }

    @Override
    public String toString() {
        // Only the first six fields are printed; payload, priority, timeMillis and durationMillis
        // do not appear in the text.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ", subtype="+subtype+")";
    }
}
