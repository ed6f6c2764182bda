/*
 * Mutable route event record whose identity rests on eventId alone. equals and hashCode ignore
 * every other field, so two events with the same id but a different type or message count as equal
 * and collide in hash sets and maps.
 */
package com.didi.navi.core.model.hundredfiftyiqgnle;

import com.didi.map.outer.model.LatLng;

public class RouteEvent {
    public int count;
    public int eventId;
    public int eventType;
    public int informType;
    public int level;
    public String msg;
    public int priority;
    public int radius;
    public float bearing = 0;
    public int speed;
    public int coorStart;
    public int coorEnd;
    public int shapeType;
    /**
     * Both points start at (0, 0) rather than null, so readers can use them without a null check.
     */
    public LatLng startPoint = new LatLng(0, 0);
    public LatLng endPoint = new LatLng(0, 0);

    @Override
    public String toString() {
        // Leaves out level, priority, radius, bearing, count and both points.
        return "eventId:" + eventId + ", eventType:" + eventType + ", informType:"
                + informType + ", shapeType:" + shapeType + ", speed:" + speed
                + ", coorStart:" + coorStart + ", coorEnd:" + coorEnd + ", msg:" + msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof RouteEvent)) {
            return false;
        }

        RouteEvent other = (RouteEvent) obj;
        return other.eventId == this.eventId;
    }

    @Override
    public int hashCode() {
        return eventId;
    }
}
