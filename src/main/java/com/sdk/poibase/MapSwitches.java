/*
 * Reads remote toggles from the Apollo SDK to decide whether map logging is on, whether the
 * pick-up session goes first, and whether the POI database may be used for a given user or device
 * model.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class MapSwitches {

    private final static String MAP_LOG_SWITCH = "map_log_enable_switcher_2";

    public static boolean isMapLogEnabled() {
        try {
            // An IncompatibleClassChangeError from the toggle library turns into false here; the
            // other two methods do not catch it and let it propagate.
            return com.didichuxing.apollo.sdk.Apollo.getToggle(MAP_LOG_SWITCH).allow();
        } catch (IncompatibleClassChangeError e) {
            return false;
        }

    }

    public static boolean isPickUpSessionFront() {
        return com.didichuxing.apollo.sdk.Apollo
                .getToggle("pick_up_session_front")
                .allow();
    }

    public static boolean isPoiDatabaseAllowed(String uid) {
        final com.didichuxing.apollo.sdk.IToggle toggle = com.didichuxing.apollo.sdk.Apollo
                .getToggle("map_poi_database_no_encrypt");
        // Both the toggle and its experiment must exist before any parameter is read; the
        // experiment's plan picks which check applies.
        if (toggle.allow() && toggle.getExperiment() != null) {
            String id = (String) toggle.getExperiment().getParam("uid", "");
            String model = (String) toggle.getExperiment().getParam("model_type", "");
            int plan = (int) toggle.getExperiment().getParam("plan", 0);
            // Plan 0 checks the user id only, plan 1 the device model only, and plan 2 requires
            // both; the checks are substring tests, so uid "12" passes for an id parameter of
            // "5,12,9".
            if (plan == 0) {
                return !TextUtils.isEmpty(uid) && id.contains(uid);
            } else if (plan == 1) {
                String devices = com.didichuxing.security.safecollector.DeviceInfoCollector.getModel();
                return !TextUtils.isEmpty(devices) && model.contains(devices);
            } else if (plan == 2) {
                String devices = com.didichuxing.security.safecollector.DeviceInfoCollector.getModel();
                return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(devices) &&
                        id.contains(uid) && model.contains(devices);
            }
        }
        // Reached when the toggle is off, there is no experiment, or the plan is anything other
        // than 0, 1 or 2.
        return false;
    }

}
