/*
 * Sends events to the analytics SDK, either directly through the singleton or through an
 * EventBuilder that gathers properties in insertion order and then sends them along the same path.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/**
 * 埋点：事件交给统计 SDK
 */
class EventTracker private constructor() {

    fun trackEvent(eventId: String?, params: Map<String, Any?>?) {
        // A null event id drops the event entirely; a null params map is sent as an empty map.
        eventId ?: return
        Omega.trackEvent(eventId, params ?: emptyMap<String, Any?>())
    }

    fun track(eventId: String?, params: Map<String, Any?>?) = trackEvent(eventId, params)

    companion object {
        private val INSTANCE = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = INSTANCE

        /** An event built up property by property, sent by its trackEvent(). */
        @JvmStatic
        fun trackEvent(eventId: String): EventBuilder = EventBuilder(eventId)
    }
}

class EventBuilder(private val eventId: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun addCustomProperty(key: String, value: Any?): EventBuilder = apply { params[key] = value }

    fun trackEvent() = EventTracker.getInstance().trackEvent(eventId, params)
}
