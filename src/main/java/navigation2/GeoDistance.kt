/*
 * Computes great-circle distances in meters with the haversine formula on a sphere of radius 6371
 * km, for two coordinate types. Both functions take the same path: degree differences go through
 * toRadians, form the haversine term, become a central angle and are scaled to meters, while a
 * null point yields 0.0.
 */
package navigation2

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {
    /*
    Haversine distance in meters between two DoubleGeo points, 0 if either is null
     */
    fun distanceDoubleGeo(fromGeo: DoubleGeo?, toGeo: DoubleGeo?): Double {
        if (fromGeo != null && toGeo != null) {
            // 通过经纬度算两地的纵剖面距离
            var latitude1 = fromGeo.lat
            var longitude1 = fromGeo.lng
            var latitude2 = toGeo.lat
            var longitude2 = toGeo.lng
            // Haversine of an angle, sin²(a/2).
            val hav = fun(a: Double): Double {
                val sin = sin(a / 2)
                return sin * sin
            }
            val radius = 6371.0 // km
            val dLat = toRadians(latitude2 - latitude1)
            val dLong = toRadians(longitude2 - longitude1)
            latitude1 = toRadians(latitude1.toFloat().toDouble())
            latitude2 = toRadians(latitude2.toFloat().toDouble())
            // Example: two points one degree of latitude apart on one meridian give dLat 0.017453,
            // a ≈ 7.615e-5, c ≈ 0.017453 rad and 6371 × 0.017453 × 1000 ≈ 111195 m.
            val a = hav(dLat) + hav(dLong) * cos(latitude1) * cos(latitude2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return radius * c * 1000
        } else {
            // A missing point returns 0.0, the same value as two identical points, so the result
            // alone cannot tell the cases apart.
            return 0.0
        }
    }

    /*
    Haversine distance in meters between two LatLng points, 0 if either is null
     */
    fun distanceLatLng(locA: LatLng?, locB: LatLng?): Double {
        if (locA != null && locB != null) {
            // 通过经纬度算两地的纵剖面距离
            var latitude1 = locA!!.latitude
            var longitude1 = locA!!.longitude
            var latitude2 = locB!!.latitude
            var longitude2 = locB!!.longitude
            val hav = fun(a: Double): Double {
                val sin = sin(a / 2)
                return sin * sin
            }
            val radius = 6371.0 // km
            val dLat = toRadians(latitude2 - latitude1)
            val dLong = toRadians(longitude2 - longitude1)
            latitude1 = toRadians(latitude1)
            latitude2 = toRadians(latitude2)
            val a = hav(dLat) + hav(dLong) * cos(latitude1) * cos(latitude2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return radius * c * 1000
        } else {
            return 0.0
        }
    }

    /**
     * Degrees to radians; the Float literal 180f is widened to Double, so the result stays a
     * Double.
     */
    fun toRadians(i: Double): Double {
        return i * Math.PI / 180f
    }
}
