package tasklog

import android.util.Log

/**
 * Log sink of the executor job wrappers: one shared instance writing to logcat.
 */
class Logger private constructor(private val tag: String) {

    fun log(msg: String) {
        Log.i(tag, msg)
    }

    companion object {
        @JvmField
        val shared = Logger("TheOneExecutors")
    }
}
