/*
 * Collects string keys, store and file names, and integer codes as compile-time constants grouped
 * into nested interfaces, with no methods and no state. Fields declared in an interface are
 * implicitly public, static and final, so each group works as a namespace, read as
 * AppConfig.StateCodes.STATE_ACTIVE for example. The values are inlined at compile time, so
 * changing one requires recompiling every class that reads it.
 */
package app.config;

/**
 * 应用全局配置，集中定义各种常量、配置键和阈值
 */
public class AppConfig {
    
    /**
     * String keys and integer sizes share this group, and several ints repeat one value under
     * different names, so editing one leaves the others unchanged.
     */
    public interface ConfigKeys {
        String OMEGA_COMMON_KEY = "omega_limit_common";
        int RETRY_LIMIT = 4;
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String ENABLE_LOG_KEY = "enable_log";
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String OPEN_GULF_CONFIG_KEY = "tracks_open_config_gulf_android";
        String NETWORK_CACHE_KEY = "enable_network_cache";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        int BUFFER_SIZE_256 = 256;
        int FLUSH_COUNT_8 = 8;
        int FLUSH_COUNT_16 = 16;
        int BUFFER_SIZE_64 = 64;
        int BATCH_SIZE_32 = 32;
        int BUFFER_SIZE_128 = 128;
        int MAX_PAYLOAD_SIZE = 512;
        int MAX_CACHE_BYTES = 1024;
        int DEFAULT_ENABLED = 1;
        String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        int CACHE_VERSION = 2;
        int OPEN_FLAG = 1;
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        int HEART_BEAT_ENABLED = 1;
        /**
         * Holds 32, the same value as BATCH_SIZE_32, but the two are separate constants.
         */
        int DEFAULT_BATCH_LIMIT = 32;
        int CONFIG_VERSION = 1;
    }
    
    public interface DatabaseNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_STORE_NAME = "security_tracker_requests";
    }
    
    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }
    
    /**
     * Codes run from 0 to 4 and then jump to 9, so a range check such as value <= STATE_PAUSED
     * excludes STATE_UNKNOWN.
     */
    public interface StateCodes {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_LOADING = 2;
        int STATE_STOPPED = 3;
        int STATE_PAUSED = 4;
        int STATE_UNKNOWN = 9;
    }

    /**
     * Real statuses are 0 to 4 and both markers are negative, so status >= 0 separates them.
     */
    public interface StatusCodes {
        int STATUS_NONE = 0;
        int STATUS_READY = 1;
        int STATUS_ACTIVE = 2;
        int STATUS_PENDING = 3;
        int STATUS_EXPIRED = 4;
        int STATUS_UNKNOWN = -1;
        int STATUS_INVALID = -2;
    }

    /**
     * Success is 1 and failure is -1, so 0 matches no result code in this group.
     */
    public interface ResultCodes {
        int RESULT_OK = 1;
        int RESULT_FAILED = -1;
        int RESULT_TIMEOUT = 2;
        int RESULT_PENDING = 3;
        int RESULT_CANCELLED = 4;
    }

    /**
     * ModeCodes, FlagValues and ToggleValues all begin at 1, which leaves 0 outside each of these
     * sets.
     */
    public interface ModeCodes {
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
        int MODE_THIRD = 3;
    }

    public interface LevelCodes {
        int LEVEL_NONE = 0;
        int LEVEL_LOW = 1;
        int LEVEL_MID_LOW = 2;
        int LEVEL_MID = 3;
        int LEVEL_HIGH = 4;
        int LEVEL_MAX = 5;
    }

    public interface FlagValues {
        int FLAG_CLEAR = 1;
        int FLAG_SET = 2;
    }

    public interface ToggleValues {
        int OFF_VALUE = 1;
        int ON_VALUE = 2;
    }

    /**
     * The negative limits mirror the positive ones, -100 against 100 and -200 against 200, with 0
     * between them.
     */
    public interface ThresholdValues {
        int LOW_THRESHOLD = 100;
        int HIGH_THRESHOLD = 200;
        int NEGATIVE_LIMIT = -200;
        int ZERO_THRESHOLD = 0;
        int NEGATIVE_THRESHOLD = -100;
    }

    /**
     * MAX_RETRIES is 3 here, while ConfigKeys.RETRY_LIMIT is 4; they are independent values.
     */
    public interface RetryLimits {
        int TIMEOUT_MS = 5000;
        int MAX_RETRIES = 3;
        int MAX_QUEUE_SIZE = 10;
    }
    
    public interface ErrorCodes {
        int ERROR_DEFAULT = 259;
    }
    
    /**
     * The missing-value marker is the String "-1", so comparing with it needs equals rather than a
     * numeric check.
     */
    public static final String NO_VALUE = "-1";
    
    public static final String VERSION_TAG = "CJ-1.0.0";
    
    /**
     * It starts and ends with a slash, so it can sit between a base directory and a file name
     * without adding separators.
     */
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";
    
    public static final String ENCODING_UTF8 = "UTF-8";
    
    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";
    
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";
    
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    
    public static final String DEVICE_ID_NAME = "device_id";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    /**
     * It begins with a dot, so appending it to another name yields a dotted name.
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
}
