/*
 * Checks distance between two points for both point types, and the conversion of navigation points
 * into map points.
 */
package navigation2

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoDistanceTest {

    @Test
    fun oneDegreeOfLatitudeIsAbout111KmAndAMissingPointGivesZero() {
        // One degree of latitude is about 111,195 m, which is 6,371,000 m times pi over 180. The
        // DoubleGeo version is allowed 5 m of slack, and a null point gives 0.
        assertEquals(111195.0, GeoDistance.distanceLatLng(LatLng(39.0, 116.0), LatLng(40.0, 116.0)), 1.0)
        assertEquals(111195.0, GeoDistance.distanceDoubleGeo(DoubleGeo(39.0, 116.0), DoubleGeo(40.0, 116.0)), 5.0)
        assertEquals(0.0, GeoDistance.distanceLatLng(null, LatLng(40.0, 116.0)), 0.0)
    }

    @Test
    fun navigationPointsBecomeMapPointsInOrder() {
        // The navigation LatLng is written with its full package because the short name is the map
        // LatLng; the converted list keeps the input order.
        val points = listOf(com.didi.map.outer.model.LatLng(1.5, 2.5), com.didi.map.outer.model.LatLng(3.0, 4.0))
        assertEquals(listOf(LatLng(1.5, 2.5), LatLng(3.0, 4.0)), LatLngConverter.convertAll(points))
    }
}
