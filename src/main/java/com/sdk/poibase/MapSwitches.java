package com.sdk.poibase;

import android.text.TextUtils;

public class MapSwitches {

    private final static String MAP_LOG_SWITCH = "map_log_enable_switcher_2";

    public static boolean isMapLogEnabled() {
        try {
            return com.didichuxing.apollo.sdk.hundredfiftyiqgnle_2.hundredfiftyiqgnle(MAP_LOG_SWITCH).hundredfiftytpjifofp();
        } catch (IncompatibleClassChangeError e) {
            return false;
        }

    }

    public static boolean isPickUpSessionFront() {
        return com.didichuxing.apollo.sdk.hundredfiftyiqgnle_2
                .hundredfiftyiqgnle("pick_up_session_front")
                .hundredfiftytpjifofp();
    }

    public static boolean isPoiDatabaseAllowed(String uid) {
        final com.didichuxing.apollo.sdk.hundredfiftyggwqjdh toggle = com.didichuxing.apollo.sdk.hundredfiftyiqgnle_2
                .hundredfiftyiqgnle("map_poi_database_no_encrypt");
        if (toggle.hundredfiftytpjifofp() && toggle.hundredfiftygwgarkbjv() != null) {
            String id = (String) toggle.hundredfiftygwgarkbjv().hundredfiftyiqgnle("uid", "");
            String model = (String) toggle.hundredfiftygwgarkbjv().hundredfiftyiqgnle("model_type", "");
            int plan = (int) toggle.hundredfiftygwgarkbjv().hundredfiftyiqgnle("plan", 0);
            if (plan == 0) {
                return !TextUtils.isEmpty(uid) && id.contains(uid);
            } else if (plan == 1) {
                String devices = com.didichuxing.security.safecollector.hundredfiftybfsclecec.hundredfiftyusmxl();
                return !TextUtils.isEmpty(devices) && model.contains(devices);
            } else if (plan == 2) {
                String devices = com.didichuxing.security.safecollector.hundredfiftybfsclecec.hundredfiftyusmxl();
                return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(devices) &&
                        id.contains(uid) && model.contains(devices);
            }
        }
        return false;
    }

}
