package app.downloadlog

import com.didichuxing.omega.sdk.Omega

/**
 * Events of the package-download module, sent to analytics as [EVENT_ID] with the event's type
 * under "type" and the values put on it.
 */
object DownloadTracker {

    const val EVENT_ID = "tech_pkg_download_event"

    class Event(private val type: Int) {

        private val attrs = LinkedHashMap<String, Any?>()

        fun put(key: String, value: String?): Event {
            attrs[key] = value
            return this
        }

        fun send() {
            val all = LinkedHashMap<String, Any?>()
            all["type"] = type
            all.putAll(attrs)
            Omega.trackEvent(EVENT_ID, all)
        }
    }
}
