package com.didi.sdk.business.api;

/** Where the device is. */
public interface LocationServiceProvider {
    double getLatitude();

    double getLongitude();

    /** 0: location is allowed and on; 1: the location permission is denied; 2: the device's location is off. */
    int getToggleState();
}
