package com.didi.sdk.business.api

/** The analytics facade: its tracker is the business modules' one (TrackerHolder). */
object AnalyticsApi {
    @JvmStatic
    fun getTracker(): TrackerHolder.Tracker = TrackerHolder.getTracker()
}
