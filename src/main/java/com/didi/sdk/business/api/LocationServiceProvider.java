package com.didi.sdk.business.api;

/** Where the device is. */
public interface LocationServiceProvider {
    double getLatitude();

    double getLongitude();
}
