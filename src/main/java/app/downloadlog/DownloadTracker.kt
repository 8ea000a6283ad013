package app.downloadlog

import com.didichuxing.omega.sdk.Omega

/**
 * Events of the package-download module, sent to the analytics SDK under one event id with
 * their type and attributes.
 */
object DownloadTracker {
    const val EVENT_ID = "pkg_download_event"

    class Event(private val type: Int) {
        private val attrs = HashMap<String, Any>()

        fun put(key: String, value: String): Event {
            attrs[key] = value
            return this
        }

        fun send() {
            Omega.trackEvent(EVENT_ID, HashMap<String, Any>(attrs).apply { put("type", type) })
        }
    }
}
