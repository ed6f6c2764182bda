/*
 * Adds further driver configuration keys for permission alerts, entry screens, audio upload and
 * order handling. Because it extends the base key interface, both sets of keys are reachable
 * through this one type.
 */
package com.peltelin.driver;

/**
 * A field declared here with the same name as a base field would hide the base constant whenever
 * it is referenced through this interface.
 */
public interface DriverConfigKeys extends DriverBaseConfigKeys {
    String noPermissionAlertText = "nopermission_alertText";
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";
    String startTargetActivity = "driver_start_target_activity";
    String floatViewToggle = "driver_float_view_toggle";
    String microphoneNoPermissionAlertToggle = "driver_microphone_nopermission_alertText_toggle";
    String recoveryTravel = "driver_recovery_travel";
    String entrySavePowerMode = "time_of_entry_save_power_mode";
    String h5EntranceUrl = "h5_entrance_url";
    String audioUploadService = "driver_android_audio_upload_service";
    String entranceActivity = "driver_entrance_activity";
    String orderServingFinish = "driver_order_serving_finish";
    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";
    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";
}
