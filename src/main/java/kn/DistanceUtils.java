/*
 * Converts a pixel distance on the map into degrees of longitude at a given latitude, rounded to
 * four decimal places.
 */
package kn;

import java.text.DecimalFormat;

public class DistanceUtils {
    public static final double EARTH_HALF_CIRCUMFERENCE = 20037508.34d;
    public static final int HALF_CIRCLE_DEGREES = 180;

    public static double toGroundDistance(float distanceInPix, double metersPerPixel, double lat) {
        // Meters divided by meters per degree at latitude lat; at lat 0, 100 px at 10 m/px gives
        // 1000 / 111319.49 ≈ 0.0090.
        double distance = (distanceInPix * metersPerPixel) / (((EARTH_HALF_CIRCUMFERENCE * Math.cos((Math.PI * lat) / 180.0d)) / ((double) HALF_CIRCLE_DEGREES)));
        try {
            return Double.valueOf(new DecimalFormat("#.0000").format(distance)).doubleValue();
        } catch (Exception ex) {
            ex.printStackTrace();
            return distance;
        }
    }
}
