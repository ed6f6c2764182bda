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
}
