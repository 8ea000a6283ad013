/*
 * Passes an event id and its attribute map straight to Omega.trackEvent.
 */
package app.tracking

import com.didichuxing.omega.sdk.Omega

object Tracker {

    fun track(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
