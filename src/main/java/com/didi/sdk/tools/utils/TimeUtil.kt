package com.didi.sdk.tools.utils

/** Time formatting for the business pages. */
object TimeUtil {
    /** The time (ms) in the pattern, in this device's zone (see [TimeFormatUtil.formatTime]); null for a bad pattern. */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String? =
        runCatching { TimeFormatUtil.formatTime(timeMillis, pattern) }.getOrNull()
}
