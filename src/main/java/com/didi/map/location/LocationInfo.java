/*
 * Holds one mutable location sample with position, motion, road and navigation-progress values,
 * using -1 as the default for many optional fields. The timestamp defaults to the creation time
 * from HWSystem. copyFrom overwrites one instance in place from another, and setLatLng updates
 * only the coordinates.
 */
package com.didi.map.location;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class LocationInfo {

    public static final int STATE_STARTED = 0;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_NONE = -1;

    public int source = -1;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double speed = 0.0;
    public double distance = 0.0;
    @Deprecated
    public double heading = 0.0;
    public double altitude = 0.0;
    public double accuracy = 0.0;
    /**
     * New samples start as STATE_STARTED, not STATE_NONE.
     */
    public int status = STATE_STARTED;
    public String provider = null;
    public String roadName = null;
    public String nextRoad = null;
    public long elapsedTime = 0;
    /**
     * Set once at construction, so a reused instance keeps this time unless copyFrom or the caller
     * replaces it.
     */
    public long timestamp = HWSystem.currentTime();
    public float pitch = -1.0f;
    public float zoom = -1.0f;
    public int laneIndex = -1;
    public int mode = 0;
    public int segmentIndex = -1;
    public double remainingDistance = -1.0;
    public double remainingTime = -1.0;
    public float tilt = -1.0f;
    public float rotation = -1.0f;
    public int level = -1;

    // heading and mode are not copied
    public void copyFrom(LocationInfo some) {
        // The String fields share references with the source and every other copied field is a
        // primitive, so later changes to the source's fields do not reach this instance.
        this.source = some.source;
        this.latitude = some.latitude;
        this.longitude = some.longitude;
        this.speed = some.speed;
        this.distance = some.distance;
        this.altitude = some.altitude;
        this.status = some.status;
        this.roadName = some.roadName;
        this.provider = some.provider;
        this.nextRoad = some.nextRoad;
        this.accuracy = some.accuracy;
        this.elapsedTime = some.elapsedTime;
        this.laneIndex = some.laneIndex;
        this.zoom = some.zoom;
        this.pitch = some.pitch;
        this.segmentIndex = some.segmentIndex;
        this.timestamp = some.timestamp;
        this.remainingDistance = some.remainingDistance;
        this.remainingTime = some.remainingTime;
        this.tilt = some.tilt;
        this.rotation = some.rotation;
        this.level = some.level;
    }

    /**
     * Only the two coordinates change; a null latLng throws NullPointerException.
     */
    public void setLatLng(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }
}
