/*
 * Checks that the map-timing and POI-page tracking calls send analytics events with the expected
 * attributes, reading each event back by name through OmegaLog.lastAttrs. The first test drives
 * the shared MapTimeTracker singleton through a cycle of clear, record and report. The second
 * builds a waypoint list and a PoiSelectParam and checks the fields derived from them.
 */
package app.poi

import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testutil.OmegaLog
import waypoint.WayPointTrack
import zc0.MapTracker

/** The POI pages' tracking events reach the analytics stand-in. */
@RunWith(RobolectricTestRunner::class)
class PoiTrackingTest {

    /**
     * Builds an RpcPoi whose base info holds only a display name and coordinates; `this.` is
     * needed because the parameters lat and lng shadow the fields of the same names.
     */
    private fun poi(name: String, lat: Double, lng: Double) = RpcPoi(RpcPoiBaseInfo().apply {
        displayname = name
        this.lat = lat
        this.lng = lng
    })

    @Test
    fun mapElementShowTimeIsSentOncePerCycleWithEveryKeyFilled() {
        val tracker = MapTimeTracker.getInstance()
        // The tracker is a shared singleton, so clear starts a fresh cycle and state left by other
        // code cannot suppress this first report.
        tracker.clear()
        tracker.recordAnnotationUpdate(116.3, 39.9, 1234L)
        val attrs = OmegaLog.lastAttrs("map_element_show_time")!!
        assertEquals(1234L, attrs.getLong(MapTimeTracker.annotationUpdateTime))
        // A key that was never recorded is still sent, with -1 as its value.
        assertEquals(-1, attrs.getInt(MapTimeTracker.mapCreateTimeKey))

        // The log is emptied first, so a null from lastAttrs below shows that the second update in
        // the same cycle sent no event.
        ShadowLog.clear()
        tracker.recordAnnotationUpdate(116.4, 39.8, 99L)
        assertNull(OmegaLog.lastAttrs("map_element_show_time"))
        tracker.clear()
        // After clear drops the recorded annotation time, a forced report carries -1 for it.
        tracker.reportMapElementShow()
        assertEquals(-1, OmegaLog.lastAttrs("map_element_show_time")!!.getInt(MapTimeTracker.annotationUpdateTime))
    }

    @Test
    fun waypointAndDropOffEventsCarryTheirComputedFields() {
        // The middle pair holds an empty RpcPoi and produces no entry, but positions still count
        // it. Each entry is "position,name,lat,lng;", so A is 1 and C is 3.
        WayPointTrack.trackHalfwayFinish(
            arrayListOf(WayPointDataPair(poi("A", 30.1, 120.2)), WayPointDataPair(RpcPoi()), WayPointDataPair(poi("C", 30.3, 120.4)))
        )
        assertEquals("1,A,30.1,120.2;3,C,30.3,120.4;", OmegaLog.lastAttrs("wyc_sug_halfway_finish_ck")!!.getString("halfway_list"))

        val param = PoiSelectParam<Any, Any>().apply {
            getUserInfoCallback = object : UserInfoProvider {
                override fun getToken() = "t"
                override fun getUid() = "D1"
                override fun getPhone() = "p"
            }
        }
        // 2500 is reported as 2.5 in pub_page_duration, and passenger_id comes from the callback's
        // getUid.
        MapTracker.trackPageDuration(param, 2500)
        val attrs = OmegaLog.lastAttrs("map_wyc_select_dropoff_map_page_ex")!!
        assertEquals("D1", attrs.getString("passenger_id"))
        assertEquals(2.5, attrs.getDouble("pub_page_duration"), 0.0)
        // A null param still sends the event, with an empty passenger_id.
        MapTracker.trackPageDuration(null, 0)
        assertEquals("", OmegaLog.lastAttrs("map_wyc_select_dropoff_map_page_ex")!!.getString("passenger_id"))
    }
}
