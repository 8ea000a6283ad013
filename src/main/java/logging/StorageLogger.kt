package logging

import android.util.Log

/**
 * Error log of the storage implementations; systemLog also reports the error at error level,
 * otherwise it goes out at warning level.
 */
object StorageLogger {

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (systemLog) Log.e(tag, msg, throwable) else Log.w(tag, msg, throwable)
    }
}
