package app.tracking

import app.poi.LogUtil2

/** The speech-resource log: info and error lines always, debug lines (log) once debug is set. */
object Logger2 {
    private const val TAG = "speech_res"

    @Volatile
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun log(msg: String) {
        if (debug) LogUtil2.debug(TAG, msg)
    }

    fun info(msg: String) {
        LogUtil2.info(TAG, msg)
    }

    fun error(msg: String) {
        LogUtil2.error(TAG, msg)
    }
}
