// Stand-in for the map SDK's distance helper: the great-circle (haversine) distance in metres.
package com.didi.map.common.utils;

import com.didi.map.outer.model.LatLng;

public class DistanceUtils {
    private static final double EARTH_RADIUS_METERS = 6371000.0;

    public static double distanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
