package logging

import android.util.Log

/**
 * Log of the executor configuration store.
 */
object Slog {
    private const val TAG = "TheOneExecutors"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
