/*
 * Sends a walking-navigation status event through Omega, picking the event name and page id from
 * the entry scene.
 */
package navigation2

import com.didichuxing.omega.sdk.Omega

import java.util.HashMap

//地图向导_步行导航开关埋点
object NavigationStatusTracker {
    /**
     * Codes for the status argument; track sends whatever Int it gets without checking it against
     * these.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    const val STATUS_REQUEST_FAILED = 3
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_NO_RESULT = 6

    fun track(orderId: String?, status: Int, entranceSence: String) {
        val params = HashMap<String, Any>()
        // Null or blank order ids are left out rather than sent empty.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status

        // Only wait_pick and call_wait add a page_id; an unknown scene falls back to
        // map_walk_navigation_sw without one.
        val trackPoint = when (entranceSence) {
            "wait_pick" -> {
                params["page_id"] = "pickwait"
                "map_walk_navigation_sw"
            }

            "call_wait" -> {
                params["page_id"] = "callwait"
                "map_walk_navigation_sw"
            }

            "on_trip" -> {
                "map_dropoff_walk_navigation_sw"
            }

            "order_end" -> {
                "map_finish_walk_navigation_sw"
            }

            else -> "map_walk_navigation_sw"
        }

        Omega.trackEvent(trackPoint, params)
    }
}
