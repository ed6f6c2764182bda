package com.didi.sdk.business.api;

/** Where the device is. */
public interface LocationServiceProvider {

    /** The answer of asking for the city of the device's place. */
    interface GetCityIdCallback {
        void onSuccess(String cityId);

        void onFailure();
    }

    /** A place in degrees. */
    class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    double getLatitude();

    double getLongitude();

    /** 0: location is allowed and on; 1: the location permission is denied; 2: the device's location is off. */
    int getToggleState();
}
