/*
 * Extends the common key set with driver-side config key strings, so one interface exposes both
 * groups. Two values start with the same text as AppConfig.brandPrefix. They are plain literals,
 * though, so changing that constant does not change them.
 */
package s70;

public interface DriverConfigKeys extends ConfigKeys {
    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";
    String audioUploadService = "driver_android_audio_upload_service";

    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";

    String noPermissionAlertText = "nopermission_alertText";

    String timeOfEntrySavePowerMode = "time_of_entry_save_power_mode";

    String floatViewToggle = "driver_float_view_toggle";

    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    String entranceActivity = "driver_entrance_activity";
    String startTargetActivity = "driver_start_target_activity";

    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";

    String orderServingFinish = "driver_order_serving_finish";

    /**
     * This is a separate key from noPermissionAlertText. Its name pairs the alert-text wording
     * with a toggle suffix.
     */
    String microphoneNoPermissionAlertToggle = "driver_microphone_nopermission_alertText_toggle";

    String h5EntranceUrl = "h5_entrance_url";
    String recommendPassengerActivity = "hhdriver_recommend_passenger_activity";
}
