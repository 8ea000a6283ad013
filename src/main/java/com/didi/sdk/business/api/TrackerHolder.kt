package com.didi.sdk.business.api

/** Hands out the business modules' event tracker; events go to the analytics SDK (TrackApi). */
object TrackerHolder {

    interface Tracker {
        fun trackEvent(eventId: String, params: Map<String, Any?>)

        fun trackEventNoParams(eventId: String)
    }

    private val tracker = object : Tracker {
        override fun trackEvent(eventId: String, params: Map<String, Any?>) {
            TrackApi.getInstance().trackEvent(eventId, params)
        }

        override fun trackEventNoParams(eventId: String) {
            TrackApi.getInstance().trackEvent(eventId)
        }
    }

    @JvmStatic
    fun getTracker(): Tracker = tracker
}
