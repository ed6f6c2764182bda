/*
 * Runs the city update loop: init or reportState posts one update to the main thread, the update
 * asks the provider's env and path with the device location and the driver's states, and each
 * answer schedules the next run after the interval. A failed request is retried straight away
 * until the provider's retry count is used up, then the loop waits for the interval. init must
 * come first, because every update reads config; cityId and stateListener are volatile so a write
 * is seen by other threads.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.Schedulers;
import com.google.gson.annotations.SerializedName;

/**
 * The business SDK: keeps the driver's city up to date from the server, asking where the app's city provider
 * says, with the device's place and the driver's online and serving states; the server's answer code goes to
 * the state listener.
 */
public class BusinessSdk {

    private static final BusinessSdk INSTANCE = new BusinessSdk();
    /**
     * Preferences file holding the cached city id under CACHE_CITY_ID.
     */
    private static final String CACHE = "hh_business_sdk";
    private static final String CACHE_CITY_ID = "city_id";

    private BusinessConfig config;
    private volatile String cityId;
    private volatile BusinessCallbacks.StateListener stateListener;
    /**
     * One shared Runnable, so removeTaskFromMainThread can find and cancel a pending run; each run
     * starts with the full retry budget, read from the provider at that moment.
     */
    private final Runnable cityUpdate = () -> updateCity(config.provider.getCityProvider().getRetryCount());

    public static BusinessSdk getInstance() {
        return INSTANCE;
    }

    public void init(BusinessConfig config) {
        this.config = config;
        // With caching off, cityId keeps whatever it held (null on the first init).
        if (config.provider.getCityProvider().isCacheEnabled()) cityId = cache().getString(CACHE_CITY_ID, null);
        // Drops any pending run before posting a new one, so the update happens now instead of
        // after the rest of the interval.
        Schedulers.removeTaskFromMainThread(cityUpdate);
        Schedulers.executeOnMainThread(cityUpdate);
    }

    /** Tells the server the driver's state now (it changed), with the city update that carries it. */
    public void reportState() {
        // Before init there is no config to build a request from, so the call does nothing.
        if (config == null) return;
        Schedulers.removeTaskFromMainThread(cityUpdate);
        Schedulers.executeOnMainThread(cityUpdate);
    }

    public BusinessConfig getConfig() {
        return config;
    }

    /** The driver's city as the server last said, or null. */
    public String getCityId() {
        return cityId;
    }

    public void setStateListener(BusinessCallbacks.StateListener listener) {
        stateListener = listener;
    }

    private SharedPreferences cache() {
        return config.context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    private void updateCity(int retriesLeft) {
        BusinessConfig.ProviderConfig provider = config.provider;
        BusinessConfig.ProviderConfig.CityProvider cityProvider = provider.getCityProvider();
        LocationService location = LocationService.getInstance();
        // Location and both states are read when the request is built, so each retry sends current
        // values.
        NetRequest request = new NetRequest.Builder().url(cityProvider.getEnv()).path(cityProvider.getPath())
                .param("lat", location.getLatitude())
                .param("lng", location.getLongitude())
                .param("online_status", provider.isOnline() ? 1 : 0)
                .param("serving_status", provider.isOrderServing() ? 1 : 0)
                .build();
        NetClient.getInstance().execute(request, new NetRequestCallback<CityResponse>() {
            @Override
            public void onReceiveResponse(String id, CityResponse result) {
                // An answer without data or city_id keeps the previous cityId but still reports 0
                // to the listener.
                if (result.data != null && result.data.cityId != null) {
                    cityId = result.data.cityId;
                    if (cityProvider.isCacheEnabled()) cache().edit().putString(CACHE_CITY_ID, cityId).apply();
                }
                tellState(0);
                // The next run starts again with the full retry count.
                Schedulers.executeOnceOnMainThreadDelay(cityUpdate, cityProvider.getIntervalMillis());
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // A null error response tells the listener nothing but still goes on to retry.
                if (response != null) tellState(response.errno);
                // With getRetryCount() 2, a run makes up to three requests (the first and two
                // immediate retries) before waiting for the interval.
                if (retriesLeft > 0) {
                    updateCity(retriesLeft - 1);
                } else {
                    Schedulers.executeOnceOnMainThreadDelay(cityUpdate, cityProvider.getIntervalMillis());
                }
            }
        });
    }

    private void tellState(int result) {
        // Copied to a local so the listener checked is the one called, even if setStateListener
        // runs in between.
        BusinessCallbacks.StateListener listener = stateListener;
        if (listener != null) listener.handleCallback(result);
    }

    static class CityResponse extends BaseNetResponse {
        Data data;

        static class Data {
            /**
             * Maps the JSON key city_id onto cityId.
             */
            @SerializedName("city_id")
            String cityId;
        }
    }
}
