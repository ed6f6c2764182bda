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

    /** The device's last place, or null while it has none. */
    public LocationServiceProvider.LatLng getLastLatLng() {
        double lat = getLatitude(), lng = getLongitude();
        return lat == 0 && lng == 0 ? null : new LocationServiceProvider.LatLng(lat, lng);
    }

    /** Where the city of the device's place is asked for: the business SDK's city request, or null before it is set up. */
    public LocationConfig getLocationConfig() {
        BusinessConfig config = BusinessSdk.getInstance().getConfig();
        if (config == null) return null;
        BusinessConfig.ProviderConfig.CityProvider city = config.provider.getCityProvider();
        String url = city.getEnv().replaceAll("/+$", "") + "/" + city.getPath();
        return new LocationConfig(new LocationConfig.CityConfig(new LocationConfig.Params(url, city.getPath(), false)));
    }

    /** The driver's city as the server last said, or null. */
    public String getCityId() {
        return BusinessSdk.getInstance().getCityId();
    }

    public int getToggleState() {
        return provider.getToggleState();
    }
}
