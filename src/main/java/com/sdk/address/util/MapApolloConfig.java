/*
 * Reads remote Apollo toggles and turns them into booleans and numeric settings for map zoom
 * level, city cache count and suggestion failure count. Each getter looks up its toggle on every
 * call. When the toggle is off, the getter returns the class default. When it is on, the number
 * comes from the toggle's experiment params, with the same default used if the param is missing.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapApolloConfig {

    public static final String sugFailCountKey = "sugfailcount";
    public static final String normalMapLevelKey = "normal_maplevel";
    public static final String citySavedCountKey = "citysavedcount";

    public static final String confirmStartBestViewMapLevelKey = "map_confirmstart_bestview_maplevel_android";

    public static final String recSugCacheToggle = "gray_map_use_recsug_cache";
    public static final String dropoffConfirmEntranceWaypoint = "map_dropoff_confirm_entrance_waypoint";


    public static final float defaultMapLevel = 17.0f;
    /**
     * Not final, so reassigning it changes the fallback for every later call of getCitySavedCount.
     */
    public static int defaultCitySavedCount = 3;
    public static int defaultSugFailCount = 3;

    public static boolean isNativeMapEndDragEnabled() {
        return Apollo.getToggle(AddressConstants.nativeMapEndDragMap).allow();
    }

    public static float getBestViewMapLevel() {
        IToggle toggle = Apollo.getToggle(confirmStartBestViewMapLevelKey);
        if (toggle.allow()) {
            // Example: with the toggle on and normal_maplevel set to 16, this returns 16; with the
            // param missing, it returns 17.0f.
            return toggle.getExperiment().getParam(normalMapLevelKey, defaultMapLevel);
        }
        return defaultMapLevel;
    }

    public static boolean isNewDropoffConfirmEnabled() {
        String key1 = "wyc_old_and_new_dropoff_confirm_NA_switch";
        String key2 = "is_new";
        IToggle toggle = Apollo.getToggle(key1);
        // True only when the toggle is on and is_new equals 1. A missing param falls back to 0 and
        // gives false.
        return toggle.allow() && toggle.getExperiment().getParam(key2, 0) == 1;
    }

    public static int getCitySavedCount() {
        // getCitySavedCount and getSugFailCount read different params from this same toggle, so
        // turning it off sends both back to their defaults of 3.
        IToggle toggle = Apollo.getToggle(recSugCacheToggle);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(citySavedCountKey, defaultCitySavedCount);
        }
        return defaultCitySavedCount;
    }

    public static boolean isMapLogoViewEnabled() {
        return Apollo.getToggle("gray_map_logo_view").allow();
    }

    public static boolean isAssistantRecShowEnabled() {
        return Apollo.getToggle("gray_map_assistant_recshow").allow();
    }

    public static int getSugFailCount() {
        IToggle toggle = Apollo.getToggle(recSugCacheToggle);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(sugFailCountKey, defaultSugFailCount);
        }
        return defaultSugFailCount;
    }

    public static boolean isRecSugCacheEnabled() {
        // the toggle is fetched, but the cache is always treated as enabled
        Apollo.getToggle(recSugCacheToggle);
        return true;
    }
}
