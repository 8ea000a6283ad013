/*
 * Reads the location module's switches and tuning numbers from feature toggles. Each getter
 * fetches its toggle again on every call, builds a new settings object and fills each field
 * through param. param falls back to the given default whenever the toggle has no experiment, so
 * every field has a value even with no experiment. Flags inside Config are stored as integer
 * params and count as on only when they equal 1. Some getters are static and others go through the
 * shared instance, and nothing is cached between calls.
 */
package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The location module's switches and parameters, read from the feature toggles with a default
 * for each.
 */
public class ApolloProxy {

    /**
     * Names passed to Apollo.getToggle; the param keys read from each toggle's experiment appear
     * in the getters below.
     */
    public static final String TOGGLE_FLP_V3 = "loc_flp_v3_enable";
    public static final String TOGGLE_ESKF = "loc_eskf_config";
    public static final String TOGGLE_WIFI_LOCATION_NAV = "loc_wifi_location_nav";
    public static final String TOGGLE_NETWORK_CHECK = "locsdk_network_check";
    public static final String TOGGLE_SYS_LOC_CACHE = "locsdk_sys_loc_cache";

    /**
     * Created eagerly; it holds no fields, so its instance getters behave like the static ones.
     */
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /** The VDR engine's settings. */
    public static class Config {
        public boolean gnssEnabled;
        /** Set when system fixes are converted to the local datum before they reach the engine. */
        public boolean convertCoordinates;
        public boolean isUseGnss;
        public int fusionVersion;
        public boolean is84;
    }

    public static class NetworkCheckConfig {
        public boolean enabled;
        public long checkIntervalMs;
    }

    public static class SysLocCacheParams {
        public boolean enabled;
        public float minConfidence;
        public double minDistanceMeters;
        public double maxSpeed;
        public int historyCheckMode;
        public int maxRawCount;
        public int maxCount;
        public int validTimeoutMs;
        public int historyTimeoutMs;
        public int minValidCount;
    }

    public boolean isV3Enabled() {
        return Apollo.getToggle(TOGGLE_FLP_V3).allow();
    }

    public Config getConfig() {
        IToggle toggle = Apollo.getToggle(TOGGLE_ESKF);
        Config config = new Config();
        // On only for exactly 1: a missing param or experiment gives the default 0, so gnss_enable
        // absent means false, and a value of 2 is also false.
        config.gnssEnabled = param(toggle, "gnss_enable", 0) == 1;
        config.convertCoordinates = param(toggle, "convert_coordinates", 0) == 1;
        config.isUseGnss = param(toggle, "use_gnss", 0) == 1;
        // A plain number, not a flag, so any value passes through; with no experiment it is 3.
        config.fusionVersion = param(toggle, "fusion_version", 3);
        config.is84 = param(toggle, "is84", 0) == 1;
        return config;
    }

    public static boolean isWifiLocationNavOpen() {
        return Apollo.getToggle(TOGGLE_WIFI_LOCATION_NAV).allow();
    }

    public NetworkCheckConfig getNetworkCheckConfig() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NETWORK_CHECK);
        NetworkCheckConfig config = new NetworkCheckConfig();
        // Whether it is on comes from allow(), but the interval still comes from the experiment:
        // 60000 ms when there is none.
        config.enabled = toggle.allow();
        config.checkIntervalMs = param(toggle, "check_interval_ms", 60_000L);
        return config;
    }

    public static SysLocCacheParams getSysLocCacheParams() {
        IToggle toggle = Apollo.getToggle(TOGGLE_SYS_LOC_CACHE);
        SysLocCacheParams params = new SysLocCacheParams();
        params.enabled = toggle.allow();
        // Each default's literal type sets param's T, so 0.5f is read as a float, 5.0 as a double
        // and 30_000 as an int, matching the field it is assigned to.
        params.minConfidence = param(toggle, "min_confidence", 0.5f);
        params.minDistanceMeters = param(toggle, "min_distance_meters", 5.0);
        params.maxSpeed = param(toggle, "max_speed", 50.0);
        params.historyCheckMode = param(toggle, "history_check_mode", 1);
        params.maxRawCount = param(toggle, "max_raw_count", 20);
        params.maxCount = param(toggle, "max_count", 10);
        params.validTimeoutMs = param(toggle, "valid_timeout_ms", 30_000);
        params.historyTimeoutMs = param(toggle, "history_timeout_ms", 30_000);
        params.minValidCount = param(toggle, "min_valid_count", 3);
        return params;
    }

    /**
     * Returns the default unchanged when the toggle has no experiment, and otherwise the
     * experiment's getParam result with the same default.
     */
    private static <T> T param(IToggle toggle, String key, T defaultValue) {
        IExperiment experiment = toggle.getExperiment();
        return experiment == null ? defaultValue : experiment.getParam(key, defaultValue);
    }
}
