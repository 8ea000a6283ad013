/*
 * Converts WGS-84 points to GCJ-02 and measures distances. wgs2gcj returns points outside a
 * longitude-latitude box unchanged; inside it, two series of the point's offset from (105, 35)
 * give raw shifts, which are scaled to degrees by the ellipsoid's radii of curvature at that
 * latitude and then added. distance works on a sphere.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * WGS-84 to GCJ-02 (the local map datum) conversion, and great-circle distances.
 */
public class EvilTransform {

    /**
     * Serves as the sphere's radius in distance and as the ellipsoid's semi-major axis in wgs2gcj.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double EE = 0.00669342162296594323;

    /** Distance in metres between two points, longitude first (haversine). */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Math.min stops rounding from pushing sqrt(a) past 1, where asin would return NaN.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Points outside the region that uses GCJ-02 keep their WGS-84 value. */
    public static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** {lng, lat} in GCJ-02 for a WGS-84 point. */
    public static double[] wgs2gcj(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = Math.toRadians(lat);
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius EARTH_RADIUS*(1-EE)/magic^1.5 times π/180, giving degrees
        // of latitude.
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Likewise for longitude, with the prime-vertical radius EARTH_RADIUS/sqrt(magic) shrunk
        // by cos(lat).
        dLng = (dLng * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lng + dLng, lat + dLat};
    }

    /**
     * x and y are degrees from 105 and 35; wgs2gcj scales the result.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
