package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

import com.didi.sdk.tools.utils.GeoUtils;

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
        return GeoUtils.isValidCoordinate(lat, lng);
    }
}
