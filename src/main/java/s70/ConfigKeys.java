/*
 * Declares common config key strings. As interface fields, each one is implicitly public, static
 * and final, so any type that implements or extends this interface can use them unqualified.
 */
package s70;

/**
 * Common config keys
 */
public interface ConfigKeys {
    String apiLog = "api_log";
    String timeSpeedParam = "timeSpeedParam";
    String idcDegradeToggle = "driver_idcDegrade_toggle";
    String uploadLocationMaxNumber = "driver_upload_location_max_number";
    String dbWalModeToggle = "driver_db_wal_mode_toggle";
    String daemonToggle = "driver_daemon_toggle";
    String timeInterval = "time_interval";
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";
    String preferencesOptimization = "driver_preferences_optimization";
    String updateCityIdConfig = "driver_update_city_id_config";
}
