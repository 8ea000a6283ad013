/*
 * Sends one analytics event per dropped location, with its attributes read off the DLocation at
 * report time.
 */
package report

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.omega.sdk.Omega

/** Reports a location the VDR plugin dropped, with the reason ("Nan", "Correct"). */
object LocationReporter {
    const val EVENT_DROPPED_LOCATION = "loc_vdr_location_dropped"

    @JvmStatic
    fun report(reason: String, location: DLocation) {
        // Longitude, latitude, accuracy and fix time go out as the DLocation returns them, beside
        // the caller's reason string.
        Omega.trackEvent(
            EVENT_DROPPED_LOCATION,
            mapOf(
                "reason" to reason,
                "lon" to location.longitude,
                "lat" to location.latitude,
                "acc" to location.accuracy,
                "ts" to location.time
            )
        )
    }
}
