package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time formatting for the business pages. */
object TimeUtil {
    /** The time (ms) in the pattern, in this device's zone; null for a bad pattern. */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String? =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis)) }.getOrNull()
}
