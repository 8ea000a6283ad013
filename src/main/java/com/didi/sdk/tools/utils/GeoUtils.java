/*
 * Validates latitude/longitude pairs and computes the great-circle distance between two points, in
 * meters, with the haversine formula on a sphere of equatorial radius EARTH_RADIUS.
 */
package com.didi.sdk.tools.utils;

public final class GeoUtils {
    public final static double ORIGIN_LATITUDE = 0;  // 原点坐标

    public final static double ORIGIN_LONGITUDE = 0;

    public final static double EARTH_RADIUS = 6378137;  // 地球赤道半径，单位米

    public final static double MAX_LATITUDE = 90;  // 纬度最大值

    public final static double MAX_LONGITUDE = 180; // 经度最大值

    /**
     * 判断该坐标点是否有效
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 如果有效返回true，否则返回false
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // The exact point (0,0) is rejected even though it lies within range.
        if (longitude == 0 && latitude == 0) {
            return false;
        }
        // Bounds are inclusive, so latitude 90 or longitude -180 pass; NaN also passes, since
        // every comparison with NaN is false.
        return !(longitude > MAX_LONGITUDE) && !(latitude > MAX_LATITUDE)
                && !(longitude < -MAX_LONGITUDE) && !(latitude < -MAX_LATITUDE);

    }

    /**
     * 计算两点之间的距离
     *
     * @param latitude1  坐标1纬度
     * @param longitude1 坐标1经度
     * @param latitude2  坐标2纬度
     * @param longitude2 坐标2经度
     * @return 距离，单位米
     */
    public static double calculateDistance(double latitude1, double longitude1,
                                           double latitude2, double longitude2) {
        double radLat1 = Math.toRadians(latitude1);
        double radLat2 = Math.toRadians(latitude2);
        double radLng1 = Math.toRadians(longitude1);
        double radLng2 = Math.toRadians(longitude2);
        // x and y are the sines of half the latitude and longitude differences; x² + cos·cos·y² is
        // the haversine of the central angle, and 2·asin(√·) recovers that angle.
        double x = Math.sin((radLat1 - radLat2) / 2);

        double y = Math.sin((radLng1 - radLng2) / 2);
        // Example: two equator points 1° of longitude apart give x=0 and y=sin(0.5°)≈0.0087266, so
        // 2·6378137·asin(0.0087266)≈111319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(x * x + Math.cos(radLat1) * Math.cos(radLat2) * (y * y)));

    }
}
