/*
 * Singleton that forwards track events to an optional delegate set by the host; track calls are
 * dropped until trackDelegate is assigned.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * Msg Track
 */
object MsgTrackManager {

    /**
     * Track Delegate
     */
    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }

    /**
     * Track Delegate
     */
    var trackDelegate: TrackDelegate? = null

    /**
     * Track Method
     */
    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }


}
