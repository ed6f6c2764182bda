// Stand-in for the SafetyGod security (face/ID check) SDK: plain, it keeps what the app sets up and checks nothing.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.LocationProvider;
import com.didi.safety.god.SafetyGodCallback;

public final class SafetyGodManager {

    private static LocationProvider locationProvider;
    private static String url;
    private static int style;
    private static SafetyGodCallback callback;

    private SafetyGodManager() {
    }

    public static void init(Context context, LocationProvider provider, String serverUrl, int uiStyle) {
        locationProvider = provider;
        url = serverUrl;
        style = uiStyle;
    }

    public static void setCallback(SafetyGodCallback safetyGodCallback) {
        callback = safetyGodCallback;
    }

    /** For a run or test: what the app set up. */
    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    public static SafetyGodCallback getCallback() {
        return callback;
    }
}
