/*
 * Supplies the snap-to-POI rates and zoom levels for the POI map. Some values are read from remote
 * feature toggles and their experiment parameters, with fixed values used when a toggle is off.
 * Rates are fractions of screen width, since SensingChecker compares them with distance divided by
 * that width.
 */
package app.poimap;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapConfig {
    public static final String TAG = "MapConfig";
    public static final String SHOW_POI_MAPLEVEL = "show_poi_maplevel";
    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";
    public static final float MAX_ADSORB_RATE = 0.05f;
    public static final float DEFAULT_OVERLAY_LEVEL = 15f;
    public static final float DEFAULT_MIN_MAPLEVEL = 14f;
    public static final float DEFAULT_NORMAL_MAPLEVEL = 17f;

    public static float getAdsorbRate(int mapDragTimes) {
        // Only the first, undragged view gets the wide 0.05 rate; any other count, negative
        // included, gets 0.01.
        float nearestRate = mapDragTimes == 0 ? MAX_ADSORB_RATE : 0.01f;
        PoiMapUtils.log(TAG, "getAdosorbRate =--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    public static float getSyncDepartureAdsorbRate(int mapDragTimes) {
        float nearestRate = MAX_ADSORB_RATE;
        IToggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        // With the toggle off, every drag count keeps 0.05. With it on, a negative count matches
        // no branch and also keeps 0.05.
        if (toggle.allow()) {
            if (mapDragTimes == 0) {
                String max_range = toggle.getExperiment().getParam("max_range", "0.05");
                // If the parameter is not a number, parseFloat throws NumberFormatException.
                nearestRate = Float.parseFloat(max_range);
            } else if (mapDragTimes==1) {
                String max_range = toggle.getExperiment().getParam("middle_range", "0.01");
                nearestRate = Float.parseFloat(max_range);
            } else if(mapDragTimes > 1) {
                String max_range = toggle.getExperiment().getParam("min_range", "0.00");
                nearestRate = Float.parseFloat(max_range);
            }
        }
        PoiMapUtils.log(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapDragTimes);
        return nearestRate;
    }

    public static boolean isRoamFoldStrategyEnabled() {
        IToggle toggle = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return toggle.allow();
    }

    public static float getBestViewLevel(String key) {
        // An empty or null key gives 17. Otherwise normal_maplevel, in any letter case, falls back
        // to 17 and every other key to 14, the same values as DEFAULT_NORMAL_MAPLEVEL and
        // DEFAULT_MIN_MAPLEVEL.
        if (TextUtils.isEmpty(key)) {
            return 17f;
        }

        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(key, NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(key) ? 17f : 14f);
        }
        return NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(key) ? 17f : 14f;
    }

    public static float getOverlayLevel() {
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            // Reads show_poi_maplevel from the experiment, passing 15 as the fallback value.
            float level = toggle.getExperiment().getParam("show_poi_maplevel", DEFAULT_OVERLAY_LEVEL);
            return level;
        }
        return DEFAULT_OVERLAY_LEVEL;
    }
}
