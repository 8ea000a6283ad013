package vdr

/** Receives the phone's GNSS measurement events (as JSON text; null when there is none). */
interface GnssEventListener {
    fun onEvent(eventArgs: String?)
}
