// Stand-in for the common map SDK's coordinate: a latitude/longitude pair.
package com.didi.common.map.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
