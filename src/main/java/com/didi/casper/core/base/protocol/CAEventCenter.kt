package com.didi.casper.core.base.protocol

import com.didichuxing.omega.sdk.Omega

/** The card engine's events, tracked with the app's analytics. */
object CAEventCenter {
    fun onCAEvent(eventId: String, params: MutableMap<String, Any>) {
        Omega.trackEvent(eventId, params)
    }
}
