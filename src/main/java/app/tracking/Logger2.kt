package app.tracking

import android.util.Log

/** The speech-resource log: info and error lines always, debug lines (log) once debug is set. */
object Logger2 {
    private const val TAG = "speech_res"

    @Volatile
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun log(msg: String) {
        if (debug) Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
