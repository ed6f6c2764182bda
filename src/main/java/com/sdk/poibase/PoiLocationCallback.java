/*
 * Receives longitude, latitude and city id; isAsync returns false unless overridden.
 */
package com.sdk.poibase;

import android.content.Context;

public interface PoiLocationCallback {
    void onLocation(Context context, double longitude, double latitude, String cityId);
    default boolean isAsync() {
        return false;
    }
}
