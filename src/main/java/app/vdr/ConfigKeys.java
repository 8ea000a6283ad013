/*
 * Holds the string keys used to look up remote configuration values, the endpoint addresses for
 * data upload and static data, and a set of shared int constants and mutable static flags. The
 * class only declares values and reads nothing itself, so a key works only if the source that
 * supplies values uses the same string.
 */
package app.vdr;

public class ConfigKeys {

    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";
    /**
     * Same string as LOC_ESKF_GROUP_KEY, so a lookup with either name reaches the same entry;
     * GROUP_ALT_KEY below likewise equals GROUP_KEY.
     */
    public static final String LOC_ESKF_GROUP_ALT_KEY = "loc_eskf_group";
    public static final String GROUP_KEY = "group";
    public static final String GROUP_ALT_KEY = "group";



    /**
     * eskf实验分组实验
     */
    public static final String LOCSDK_ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    /**
     * This key and the one below differ only by the inserted "sfc_" segment, so they name separate
     * entries and are read independently.
     */
    public static final String LOCSDK_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String SFC_LOCSDK_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";


    public static final int ZERO_FLAG = 0;

    /**
     * 数据采集的URL
     */
    public static final String COLLECTION_URL_PRIMARY = "https://collection-primary.example/map/loc/wificell/collection";
    public static final String COLLECTION_URL_SECONDARY = "https://collection-secondary.example/map/loc/wificell/collection";
    public static final String GNSS_DATA_URL = "https://static-cdn.example/static/gnss_data/";

    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";

    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";


    public static final String SAMPLE_KEY = "sample";
    /**
     * Same string as SAMPLE_TIME_KEY further down, so both constants name one entry.
     */
    public static final String SAMPLE_ALT_KEY = "sample_time";
    public static final String DELAY_TIME_KEY = "delay_time";

    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";

    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    public static final String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    /**
     * NOT_SET, INVALID_VALUE and UNSET_VALUE are all -1, so a value compared against any one of
     * them gives the same result.
     */
    public static final int NOT_SET = -1;

    /**
     * 10 * 60 * 1000 = 600000 milliseconds; the hour constants below are in seconds instead, so
     * units must not be mixed.
     */
    public static final int TEN_MINUTES_MS = 10 * 60 * 1000;

    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";

    // nmea开关控制
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String GPS_SOURCE_KEY = "didi_gps_source";

    /**
     * flagB, flagC and enabledFlag are mutable process-wide state: flagB and flagC start false by
     * Java's field defaults, enabledFlag explicitly, and they change only when some caller assigns
     * them.
     */
    public static boolean flagB;

    public static boolean flagC;
    public static  boolean enabledFlag  = false;
    /** Handed to the VDR engine at start: whether it runs its minimal system. Nothing sets it, so false. */
    public static boolean isMinSystem;

    public static final int STATE_INIT = 0;
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    /**
     * 0x01 is the lowest single bit, so this value can be combined with other bit values by OR and
     * tested with AND.
     */
    public static final int STATE_FLAG_A_INVALID = 0x01;

    public static final int ZERO_SOURCE = 0;
    public static final int ONE_CODE = 1;

    public static final int ZERO_STATE = 0;


    public static final int ONE_VALUE = 1;

    public static final int TWO_VALUE = 2;


    public static final int ZERO_VALUE = 0;

    public static final int ZERO_COUNT = 0;


    public static final int THREE_THOUSAND = 3000;


    public static final int TEN_THOUSAND = 10000;


    public static final int TWENTY_THOUSAND = 20000;

    public static final int FIVE_THOUSAND = 5000;

    public static final int FLAG_ENABLED = 1;

    public static final int FLAG_DISABLED = 0;




    /**
     * 2 * 60 * 60 = 7200 seconds.
     */
    public static final int SECONDS_TWO_HOURS = 2 * 60 * 60;


    /**
     * 60 * 60 = 3600 seconds.
     */
    public static final int SECONDS_ONE_HOUR = 60 * 60;

    public static final int INVALID_VALUE = -1;


    public static final int UNSET_VALUE = -1;

    public static final int ZERO_TYPE = 0;

    public static final int ZERO_MODE = 0;

    public static final int ZERO_LEVEL = 0;

    public static final int ZERO_ALT = 0;

    public static final int TWO_LEVEL = 2;

    public static final int VALUE_ONE_ALT = 1;

    public static final int LEVEL_13 = 13;

    public static final int LEVEL_14 = 14;

    public static final int LEVEL_15 = 15;

    public static final int FIVE = 5;

    public static final int TEN = 10;


    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";


    /**
     * Equal to SAMPLE_ALT_KEY, so reading either constant fetches the same configuration value.
     */
    public static final String SAMPLE_TIME_KEY = "sample_time";


    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";


    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
}
