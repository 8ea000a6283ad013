package storagelog

import android.util.Log

/**
 * Log of the storage layer: lines asked for the system log go to logcat at info level, the
 * others at debug level.
 */
class StorageLog private constructor() {

    fun log(tag: String, msg: String, systemLog: Boolean) {
        if (systemLog) Log.i(tag, msg) else Log.d(tag, msg)
    }

    companion object {
        @JvmField
        val instance = StorageLog()
    }
}
