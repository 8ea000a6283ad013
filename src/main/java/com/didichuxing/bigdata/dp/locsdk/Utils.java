package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/** The location SDK's checks on fixes. */
public class Utils {

    /** A fix is correct when it is a real position: in range, not (0, 0), no NaN. */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return false;
        }
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180 && !(lat == 0 && lng == 0);
    }
}
