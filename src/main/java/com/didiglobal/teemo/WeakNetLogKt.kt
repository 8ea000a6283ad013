/*
 * Shared helpers that write messages to Logger under the WeakNet tag and read uptime-clock
 * milliseconds.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import logging.Logger

internal const val tag = "WeakNet"

internal fun log(content: String) {
    Logger.debug(tag, content)
}

internal fun logError(content: String, t: Throwable? = null) {
    Logger.error(tag, content, t)
}

internal fun uptime(): Long = SystemClock.uptimeMillis()
