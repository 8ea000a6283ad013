/*
 * Static geometry helpers for POI map code: a great-circle distance in metres on a spherical
 * earth, tolerant and exact coordinate comparisons, a POI equality test built on the exact one,
 * and the coordinate-system name that matches a map vendor.
 */
package app.poimap;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    public static double EARTH_RADIUS = 6370693.5;
    public static double DEG_TO_RAD = 0.01745329252;

    /**
     * 计算两个点的距离
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double x1 = lng1 * GeoUtils.DEG_TO_RAD;
        double y1 = lat1 * GeoUtils.DEG_TO_RAD;
        double x2 = lng2 * GeoUtils.DEG_TO_RAD;
        double y2 = lat2 * GeoUtils.DEG_TO_RAD;
        // This is the spherical law of cosines; one degree of longitude along the equator gives x
        // = cos(0.01745) and a result of about 111,191 m.
        double x = Math.sin(y1) * Math.sin(y2) + Math.cos(y1) * Math.cos(y2) * Math.cos(x1 - x2);
        // Rounding can push x just outside [-1, 1], where acos returns NaN, so x is clamped first.
        return GeoUtils.EARTH_RADIUS * Math.acos((x > 1) ? 1 : ((x < -1) ? -1 : x));
    }

    public static boolean isNearlyEqual(double d1, double d2) {
        // The float tolerance is widened to about 1e-5, which is roughly 1.1 m of latitude.
        return Math.abs(d1 - d2) <= 0.00001f;
    }

    public static String getCoordSystem(MapVendor mapVendor) {
        // Any vendor other than GOOGLE, null included, yields gcj02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    /**
     * 判断2个点是否接近相等
     */
    public static boolean isNearlySameLatLng(LatLng latLng1, LatLng latLng2) {
        return (latLng1 != null && latLng2 != null) && isNearlyEqual(latLng1.latitude, latLng2.latitude)
                && isNearlyEqual(latLng1.longitude, latLng2.longitude);
    }

    /**
     * 判断2个点是否相等 （浮点数精确相等）
     */
    public static boolean isExactSameLatLng(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null
                && latLng2 != null
                && (latLng1.latitude == latLng2.latitude)
                && (latLng1.longitude == latLng2.longitude);
    }

    public static boolean isSamePoi(RpcPoi rpcMensePoi, RpcPoi rpcPoi) {
        // Two POIs match only when both have valid base info and their coordinates are exactly
        // equal; no other fields are compared.
        return rpcMensePoi != null
                && rpcMensePoi.isBaseInfoValid()
                && rpcPoi != null
                && rpcPoi.isBaseInfoValid()
                && isExactSameLatLng(new LatLng(rpcMensePoi.base_info.lat, rpcMensePoi.base_info.lng),
                                    new LatLng(rpcPoi.base_info.lat, rpcPoi.base_info.lng));

    }

}
