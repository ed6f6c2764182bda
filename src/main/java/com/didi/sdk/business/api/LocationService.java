package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

public class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private final LocationServiceProvider provider = ServiceLoader.load(LocationServiceProvider.class).get();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        return provider.getLatitude();
    }

    public double getLongitude() {
        return provider.getLongitude();
    }

    /** The driver's city as the server last said, or null. */
    public String getCityId() {
        return BusinessSdk.getInstance().getCityId();
    }

    public int getToggleState() {
        return provider.getToggleState();
    }
}
