/*
 * Holds string key constants and model file names for the fused-location code, along with numeric
 * constants for intervals, modes, switches, codes and indexes. Most members are compile-time
 * constants. traceIntervalMs, maxTraceTimeMs, pushBufferMs and tunnelUpdateMs are mutable statics,
 * seeded from the second-based interval constants and shared by all code in the process.
 */
package flp;

public class FlpConfigKeys {

    /**
     * These four keys, and the two LOC_LINE keys below, are upper-case strings equal to their
     * constant names minus _KEY. Map lookups are case-sensitive, so an entry must use exactly that
     * spelling.
     */
    public static final String FILTER_SPEED_MAX_KEY = "FILTER_SPEED_MAX";
    public static final String FILTER_ANGLE_MAX_KEY = "FILTER_ANGLE_MAX";
    public static final String FILTER_HDOP_MAX_KEY = "FILTER_HDOP_MAX";
    public static final String FILTER_COUNT_MAX_KEY = "FILTER_COUNT_MAX";

    /**
     * Lower-case keys for signal level, satellite count and GGA HDOP values, spelled exactly as
     * the literals show.
     */
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";

    public static final String LOC_LINE_ANGLE_CHANGED_MAX_KEY = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String LOC_LINE_COUNT_KEY = "LOC_LINE_COUNT";

    public static final String UPDATE_TUNNEL_KEY = "flpsdk_update_tunnel";
    /**
     * The literal "enable" is also the value of ENABLE_DRIVER_KEY, ENABLE_VDR_FILTER_KEY and the
     * five ENABLE_* keys further down, so all of them address the same entry in any map they
     * index.
     */
    public static final String ENABLE_TUNNEL_KEY = "enable";

    /**
     * Bluetooth location source and elapsed-realtime keys; each is a distinct string, unlike the
     * shared "enable" keys.
     */
    public static final String BT_LOC_SOURCE_KEY = "didi_bt_loc_source";
    public static final String BT_LOC_ELAPSED_REALTIME_KEY = "didi_bt_loc_elapsed_realtime";


    /**
     * Three distinct apply_* keys, so location, fusion and VDR each get their own map entry.
     */
    public static final String APPLY_LOC_KEY = "apply_loc";
    public static final String APPLY_FUSION_KEY = "apply_fusion";
    public static final String APPLY_VDR_KEY = "apply_vdr";

    public static final String FLP_USE_LOC_IN_TUNNEL_KEY = "flp_use_loc_in_tunnel";

    public static final String FLP_USE_LOC_EXITING_TUNNEL_KEY = "flp_use_loc_exiting_tunnel";

    public static final String VDRSDK_ELEVATED_ROAD_DETACTION_KEY = "vdrsdk_elevated_road_detaction";

    public static final String MM_DIST_LIMIT_KEY = "mm_dist_limit";

    public static final String VDR_STATIC_KEY = "vdr_static";

    public static final String IS_INTERCEPT_KEY = "is_intercept";

    public static final String SENSOR_TRACE_FOR_TEST_KEY = "flpsdk_sensor_trace_for_test";

    public static final String VDR_B_CONF_KEY = "vdr_b_conf";

    public static final String VDR_LOC_ERROR_KEY = "vdr_loc_error";
    public static final String VDR_LOC_INVALID_KEY = "vdr_loc_invalid";
    public static final String VDR_B_KEY = "vdr_b";

    /**
     * Short field-name strings that are used exactly as written, so any code that writes or parses
     * them must use these abbreviations, not the full words.
     */
    public static final String ACC_LIMIT_KEY = "acc_limit";
    public static final String LON_KEY = "lon";
    public static final String LAT_KEY = "lat";
    public static final String SPEED_KEY = "spd";
    public static final String STG_KEY = "stg";
    public static final String ACY_KEY = "acy";
    public static final String DIR_KEY = "dir";
    public static final String QUALITY_KEY = "quality";
    /**
     * These are String rather than char, so joining two of them yields text; adding two chars such
     * as '{' and '}' would give a summed int instead.
     */
    public static final String JSON_CLOSE_BRACE = "}";
    public static final String JSON_OPEN_BRACE = "{";
    public static final String JSON_COLON = ":";
    public static final String JSON_OPEN_BRACKET = "[";
    public static final String JSON_CLOSE_BRACKET = "]";
    public static final String COMMA = ",";

    /**
     * Further short field names in the same abbreviated style.
     */
    public static final String FUSED_KEY = "fused";
    public static final String TS_KEY = "ts";
    public static final String GPS_KEY = "gps";

    public static final String FLPSDK_NLP_REQUEST_CONFIGURE_KEY = "flpsdk_nlp_request_configure";

    /**
     * Minimum and maximum intervals are separate keys, and nothing here checks that a minimum
     * stays below its maximum.
     */
    public static final String NORMAL_MAX_INTERVAL_KEY = "normal_max_interval";
    public static final String NORMAL_MIN_INTERVAL_KEY = "normal_min_interval";
    public static final String FUSION_MAX_INTERVAL_KEY = "fusion_max_interval";
    public static final String FUSION_MIN_INTERVAL_KEY = "fusion_min_interval";

    public static final String NEED_SENSOR_TRACE_KEY = "is_need_sensor_trace";
    /**
     * Intervals in seconds; the millisecond statics below multiply them by 1000L, e.g.
     * INTERVAL_20S becomes 20000 ms.
     */
    public static final long INTERVAL_15S = 15L;
    public static final long INTERVAL_20S = 20L;
    public static final long INTERVAL_10S = 10L;
    public static final long INTERVAL_60S = 60L;
    public static final long INTERVAL_120S = 120L;
    public static final long INTERVAL_150S = 150L;

    /**
     * These are not final. They start at 20000, 60000 and 10000 ms and can be reassigned at run
     * time, and every reader in the process sees the change.
     */
    public static long traceIntervalMs = INTERVAL_20S * 1000L;
    public static long maxTraceTimeMs = INTERVAL_60S * 1000L;
    public static long pushBufferMs = INTERVAL_10S * 1000L;
    /**
     * These key names match maxTraceTimeMs and pushBufferMs, but nothing in this class loads a
     * value into those fields.
     */
    public static final String MAX_TRACE_TIME_KEY = "max_trace_time";
    public static final String PUSH_OMEGA_TIME_BUFFER_KEY = "push_omega_time_buffer";

    public static final String SUCCESS_TIME_INTERVAL_KEY = "success_time_interval";
    public static final String FAIL_TIME_INTERVAL_KEY = "fail_time_interval";

    /**
     * UPDATE_INTERVAL_30S is declared further down. Because it is a compile-time constant, this
     * forward reference is legal and gives 30 * 1000 = 30000 ms, not 0.
     */
    public static long tunnelUpdateMs = FlpConfigKeys.UPDATE_INTERVAL_30S * 1000L;


    public static final String GNSS_RELATIVE_THRESHOLD_VALUE_KEY = "gnss_relative_threshold_value";
    /**
     * A second set of second-based intervals; UPDATE_INTERVAL_30S seeds tunnelUpdateMs above.
     */
    public static final long UPDATE_INTERVAL_20S = 20L;
    public static final long UPDATE_INTERVAL_30S = 30L;
    public static final long UPDATE_INTERVAL_10S = 10L;
    public static final long UPDATE_INTERVAL_60S = 60L;

    public static final String FLP_UPDATE_GPS_ERROR_KEY = "flp_update_gps_error";

    public static final String GNSS_RELATIVE_CHANGE_INTERVAL_KEY = "gnss_relative_change_interval";

    public static final String GNSS_RELATIVE_LINE_ANGLE_KEY = "gnss_relative_line_angle";

    public static final String GNSS_INFO_VALID_TIME_KEY = "gnss_info_valid_time";

    public static final String N_SAT_NUM_KEY = "nSatNum";

    public static final String NEW_BAD_GPS_KEY = "flp_sdk_new_bad_gps";

    public static final String USE_BT_LOC_RELATIVE_TIME_KEY = "flpsdk_use_bt_loc_relative_time";
    public static final String TIME_MS_KEY = "time_ms";

    public static final String GNSS_ABSOLUTE_THRESHOLD_VALUE_KEY = "gnss_absolute_threshold_value";

    public static final String SNR_KEY = "Snr";
    public static final String CONTINUOUS_TUNNEL_N_SAT_NUM_KEY = "continuous_tunnel_nSatNum";

    /**
     * Three separate no_fusion_by_* keys, one for each condition named.
     */
    public static final String NO_FUSION_BY_VDR_ANGLE_KEY = "no_fusion_by_vdr_angle";
    public static final String NO_FUSION_BY_LINK_DIRECTION_KEY = "no_fusion_by_link_direction";
    public static final String NO_FUSION_BY_GPS_BEARING_KEY = "no_fusion_by_gps_bearing";

    public static final String LOC_LOST_ESKF_OUTPUT_CONTROL_KEY = "loc_lost_eskf_output_control";

    public static final String ENABLE_DRIVER_KEY = "enable";

    public static final String USE_BLUETOOTH_ABSOLUTE_LOC_KEY = "flpsdk_use_bluetooth_absolute_loc";

    /**
     * The network-status config key and its sub-keys for minimum interval, phone type and sample
     * time.
     */
    public static final String FLP_SDK_NET_WORK_STATUS_CONFIG_KEY = "flp_sdk_net_work_status_config";
    public static final String MIN_INTERVAL_KEY = "min_interval";
    public static final String PHONE_TYPE_KEY = "phone_type";
    public static final String SAMPLE_TIME_KEY = "sample_time";

    public static final String FILTER_GPS_USING_BT_LOC_KEY = "flpsdk_filter_gps_using_bt_loc";
    public static final String FIND_JAMMER_LOCATION_KEY = "locsdk_find_jammer_location_v2";

    public static final String FLP_SDK_V3_STRATEGY_DRIVER_KEY = "flp_sdk_v3_strategy_driver";
    public static final String GPS_OUT_TUNNEL_KEY = "flp_sdk_gps_out_tunnel";

    public static final String VDR_FILTER_BAD_GPS_KEY = "didi_vdr_filter_bad_gps";
    public static final String ENABLE_VDR_FILTER_KEY = "enable";

    /**
     * EXPERIMENT_GROUP_KEY further down has the same "group" value, so both constants read one
     * entry.
     */
    public static final String GROUP_KEY = "group";

    public static final String FLPSDK_REQUEST_APOLLO_AB_KEY = "flpsdk_request_apollo_ab";
    public static final String FLPSDK_USE_FUSION_LOC_KEY = "flpsdk_use_fusion_loc";

    /**
     * Five more constants whose value is the literal "enable". Code that looks up any of them gets
     * the same value.
     */
    public static final String ENABLE_FILTER_TUNNEL_GPS_KEY = "enable";
    public static final String ENABLE_NET_WORK_STATUS_KEY = "enable";
    public static final String ENABLE_FEATURE_KEY = "enable";
    public static final String ENABLE_FLAG_KEY = "enable";
    public static final String ENABLE_SWITCH_KEY = "enable";
    public static final String EXPERIMENT_GROUP_KEY = "group";

    public static final String IDENTIFY_TIME_KEY = "identify_time";

    public static final String FLPSDK_GNSS_SHADE_IDENTIFY_KEY = "flpsdk_gnss_shade_identify";


    public static final String FLPSDK_FILTER_TUNNEL_GPS_WITHOUT_SATELLITES_KEY = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String FLPSDK_UPLOAD_BLUETOOTH_LOCATION_4_STATISTICS_KEY = "flpsdk_upload_bluetooth_location_4_statistics";

    public static final String FLPSDK_READ_FISHBONE_KEY = "flpsdk_read_fishbone";
    public static final String GNSS_EXPERIMENT_KEY = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String LOC_ENHANCE_EXPERIMENT_KEY = "map_loc_duid_locsdk_loc_enhance_experiment";
    /**
     * Model file names with the version digits built into the string, so a renamed file needs its
     * constant changed to match.
     */
    public static final String GPS_QUALITY_MODEL_FILE = "gps_quality_flp4.model";
    public static final String OBS_MODEL_FILE = "obs_flp4.model";
    public static final String RANK_LINK_MODEL_FILE = "rank_link_v5.model";
    public static final String RECALL_LINK_MODEL_FILE = "recall_link_v4.model";
    public static final String START_BT_TRANSFER_KEY = "locsdk_start_bluetooth_transfer";
    public static final String FUSION_STRATEGY_KEY = "flpsdk_fusion_strategy";
    /**
     * Durations in seconds: 2 * 3600 = 7200 and 14 * 3600 = 50400.
     */
    public static final long TWO_HOURS_S = 2 * 3600L;
    public static final long FOURTEEN_HOURS_S = 14 * 3600L;
    /**
     * Fusion modes run from 0 to 3. SWITCH_*, STATE_* and OPTION_0/OPTION_1 reuse 0 and 1, so a
     * bare int does not show which family it belongs to.
     */
    public static final int FUSION_MODE_OFF = 0;
    public static final int FUSION_MODE_ON = 1;
    public static final int FUSION_MODE_AUTO = 2;
    public static final int FUSION_MODE_FORCED = 3;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int LEVEL_2A = 2;
    public static final int LEVEL_5A = 5;

    /**
     * Millisecond periods of 10000 and 90000. PERIOD_10S_MS and DELAY_10S_MS share a value but are
     * separate names.
     */
    public static final long PERIOD_10S_MS = 10000L;
    public static final long PERIOD_90S_MS = 90000L;
    public static final long DELAY_10S_MS = 10000L;
    /**
     * Each CODE_ constant equals its suffix. There is no CODE_9 or CODE_10, so the sequence jumps
     * from 8 to 11.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    /**
     * Each INDEX_ constant equals its suffix, from 0 to 4.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    /**
     * Byte-typed values from -1 to 4, so they can be assigned to byte variables directly. When
     * compared with ints they widen to the same value, including -1.
     */
    public static final byte TYPE_BYTE_MINUS_1 = -1;
    public static final byte TYPE_BYTE_0 = 0;
    public static final byte TYPE_BYTE_1 = 1;
    public static final byte TYPE_BYTE_2 = 2;
    public static final byte TYPE_BYTE_3 = 3;
    public static final byte TYPE_BYTE_4 = 4;

    public static final String PUB_ESKF_ERROR_CODE_BT_KEY = "pub_eskf_error_code_bt";
    public static final String PUB_LOC_GNSS_AND_IMU_TIMESTAMPS_NOT_ALIGNED_BT_KEY = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";


}
