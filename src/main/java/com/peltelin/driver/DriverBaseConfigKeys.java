/*
 * Holds shared string keys for driver configuration settings; as interface fields, each is
 * implicitly public, static and final.
 */
package com.peltelin.driver;

public interface DriverBaseConfigKeys {
    /**
     * The stored string differs from the field name, so searching by field name will not find
     * where this key is used.
     */
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";
    String apiLog = "api_log";
    String timeInterval = "time_interval";
    String preferencesOptimization = "driver_preferences_optimization";
    String uploadLocationMaxNumber = "driver_upload_location_max_number";
    String daemonToggle = "driver_daemon_toggle";
    String updateCityIdConfig = "driver_update_city_id_config";
    String idcDegradeToggle = "driver_idcDegrade_toggle";
    String timeSpeedParam = "timeSpeedParam";
    String dbWalModeToggle = "driver_db_wal_mode_toggle";
}
