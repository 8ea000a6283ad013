/*
 * Checks how PoiParams turns the search interface into the POI page's param object and the
 * reverse-geo input into a request. It also covers the address text span helpers and the tagged
 * resource cache. The search helper builds a PoiSearchParam whose type, product id and start point
 * vary per test, with a fixed city list of one city and one with id 0. Address type 1 fills in the
 * pickup hint, the numeric product and the start point's city. An unknown type and a non-numeric
 * product fall back to 0 and to no hint.
 */
package jn

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.store2.ResourceCache
import com.sdk.address.util.TextSpanUtils
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import ng.PoiSearchParam
import ng.ReverseGeoInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tagged.TaggedCacheItem

/** The POI page's request params, the address text helpers and the map resource cache. */
@RunWith(RobolectricTestRunner::class)
class PoiParamsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun search(type: Int, product: String?, start: RpcPoi?) = object : PoiSearchParam {
        override fun addressType() = type
        override fun callerId() = "caller"
        override fun accKey() = "key"
        override fun productId() = product
        override fun startPoi() = start
        override fun endPoi(): RpcPoi? = null
        override fun cities() = PoiSearchParam.PoiCities(listOf(
            RpcCity().apply { cityId = 1; name = "Beijing" }, RpcCity().apply { cityId = 0; name = "?" }))
    }

    @Test
    fun poiPageParamsDefaultThePointsToTheCurrentPositionAndFilterTheCities() {
        val start = RpcPoi(RpcPoiBaseInfo().apply { city_id = 4 })
        val param = PoiParams.toSolmeLioParam(search(1, "12", start))
        assertEquals(1, param.addressType)
        assertEquals("Where are you picking up?", param.searchHint)
        assertEquals(12, param.productid)
        assertEquals(4, param.city_id)
        assertSame(start, param.startPoiAddressPair.rpcPoi)
        // With no end point given, the end pair wraps the same object as currentAddress, so the
        // check is for identity, not equality.
        assertSame(param.currentAddress, param.endPoiAddressPair.rpcPoi.base_info)
        // The access key id and the coordinate type are fixed values; accKey() returned "key", not
        // "2".
        assertEquals("2", param.accessKeyId)
        assertEquals("gcj02", param.coordinateType)
        // The city with id 0 is filtered out, leaving only id 1.
        assertEquals(listOf(1), param.cities.map { it.cityId })

        val other = PoiParams.toSolmeLioParam(search(5, "x", null))
        // Type 5 is unknown, so the type becomes 0 and no hint is set; "x" is not a number and
        // gives product 0, and with no start point the city id stays 0.
        assertEquals(0, other.addressType)
        assertNull(other.searchHint)
        assertEquals(0, other.productid)
        assertEquals(0, other.city_id)
    }

    @Test
    fun reverseGeoParamsAskForTheUsersOwnPositionInItsCoordinateType() {
        fun input(type: Int) = object : ReverseGeoInput {
            override fun productId() = "3"
            override fun accKey() = "k"
            override fun callerId() = "c"
            override fun location() = object : ReverseGeoInput.GeoLocation {
                override val latitude = 39.9
                override val longitude = 116.3
                override val accuracy = 8f
                override val provider = "gps"
                override fun coordinateType() = type
            }
        }
        val wgs = PoiParams.toReverseGeoParam(input(4))
        // Coordinate type 4 becomes wgs84 and 1 becomes gcj02; the float accuracy 8f is sent as
        // the string "8.0" and the product "3" as the number 3.
        assertEquals("wgs84", wgs.coordinate_type)
        assertEquals(39.9, wgs.targetAddress.lat, 0.0)
        assertEquals("8.0", wgs.userLocAccuracy)
        assertEquals(3, wgs.productid)
        assertEquals("gcj02", PoiParams.toReverseGeoParam(input(1)).coordinate_type)
    }

    @Test
    fun cityNamesLoseTheirSuffixAndMatchesAreColoured() {
        // 北京市 loses its trailing 市 while 沙市 is kept as is, and null gives an empty string.
        assertEquals("北京", TextSpanUtils.trimCityName(app, "北京市"))
        assertEquals("沙市", TextSpanUtils.trimCityName(app, "沙市"))
        assertEquals("", TextSpanUtils.trimCityName(app, null))
        // Each digit run in a1b22 matches \d+, so 1 and 22 get one span each, two in all.
        val spans = TextSpanUtils.colorizeByRegex(Color.RED, "a1b22", "\\d+")
            .getSpans(0, 5, ForegroundColorSpan::class.java)
        assertEquals(2, spans.size)
    }

    @Test
    fun resourceCacheTypesItsItems() {
        val cache = ResourceCache()
        val item = TaggedCacheItem("pin", 7)
        cache.putItemWithPayload("k", item, "payload")
        // The stored item comes back from the tagged getter as the same instance but not from the
        // marker getter, so each getter only returns items of its own kind.
        assertSame(item, cache.getTaggedFirstItem("k"))
        assertNull(cache.getFirstMarkerItem("k"))
        assertEquals("payload", cache.getPayload("k"))
        assertNull(cache.getItem("k", 3))
        assertNull(cache.getTaggedItem("none", 0))
    }
}
