package app.poimap;

import android.util.Log;

/**
 * The POI map's log and its snap rate.
 */
public class PoiMapUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** The share of the screen width within which the map snaps to the nearest POI. */
    public static float getNearestRate(int mapDragTimes) {
        return MapConfig.getAdsorbRate(mapDragTimes);
    }
}
