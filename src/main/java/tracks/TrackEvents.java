/*
 * Collects event name strings as interface constants, which makes them implicitly public, static
 * and final. Each value is tracks_ followed by the snake_case field name, except
 * techTracksAudioPort, whose value is just its own snake_case name.
 */
package tracks;

public interface TrackEvents {

    String sdkStart = "tracks_sdk_start";
    String gpsAccTrigger = "tracks_gps_acc_trigger";
    String sensorTrackerTriggerCk = "tracks_sensor_tracker_trigger_ck";
    String joltTrackerTrigger = "tracks_jolt_tracker_trigger";
    String fatigueTrigger = "tracks_fatigue_trigger";
    String serverOverspeedTrigger = "tracks_server_overspeed_trigger";
    String callBeginTrigger = "tracks_call_begin_trigger";
    String callEndTrigger = "tracks_call_end_trigger";

    String startServiceCk = "tracks_start_service_ck";
    String stopServerCk = "tracks_stop_server_ck";
    String heartBeatReportCk = "tracks_heart_beat_report_ck";
    String phoneCallReportCk = "tracks_phone_call_report_ck";
    String playPhoneReportCk = "tracks_play_phone_report_ck";

    String openSafetyBizTypesSw = "tracks_open_safety_biz_types_sw";

    /**
     * Plain request outcomes; the retry group below keeps separate names for success and failure
     * after a retry, along with retryRequestResultSw.
     */
    String httpSuccess = "tracks_http_success";
    String httpError = "tracks_http_error";

    String retryRequestResultSw = "tracks_retry_request_result_sw";
    String httpRetrySuccess = "tracks_http_retry_success";
    String httpRetryFailure = "tracks_http_retry_failure";

    String techTracksAudioPort = "tech_tracks_audio_port";

    String kopTime = "tracks_kop_time";

    String exception = "tracks_exception";

    String sensorUnsupported = "tracks_sensor_unsupported";

    String cSensorPerformance = "tracks_c_sensor_performance";
}
