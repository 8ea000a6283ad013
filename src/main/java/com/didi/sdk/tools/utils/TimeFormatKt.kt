/*
 * Converts epoch times to calendar fields, formatted strings and minute-second durations, and
 * reads the current time through a 1e11 threshold that separates second values from millisecond
 * values. The pattern constants are meant as arguments to formatTime and formatNow, which format
 * in the device's default time zone, while isSameDay fixes its comparison to GMT+08:00.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import device.DeviceInfo

class TimeFormatUtil {
    companion object {
        const val FULL_PATTERN = "yyyy-MM-dd HH:mm:ss"
        const val FULL_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MONTH_DAY_PATTERN = "MM月dd日"
        const val HOUR_MINUTE_PATTERN = "HH:mm"
        const val YEAR_MONTH_DAY_PATTERN = "yyyy年MM月dd日"
        const val MINUTE_SECOND_PATTERN = "mm分ss秒"
        const val MONTH_DAY_HOUR_MINUTE_PATTERN = "MM月dd日 HH:mm"
        const val SLASH_MONTH_DAY_HOUR_MINUTE_PATTERN = "MM/dd HH:mm"
        const val DATE_PATTERN = "yyyy-MM-dd"
        const val DASH_MONTH_DAY_HOUR_MINUTE_SECOND_PATTERN = "MM-dd HH:mm:ss"
        const val DASH_MONTH_DAY_HOUR_MINUTE_PATTERN = "MM-dd HH:mm"

        private const val millisPerSecond = 1000
        /**
         * Values above this are read as milliseconds and values below it as seconds, so
         * 1,700,000,000,000 counts as milliseconds and 1,700,000,000 counts as seconds.
         */
        private const val millisThreshold = 1e11

        /**
         * 是否属于同一天
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            // Both calendars use the fixed GMT+08:00 zone, so the day boundary does not follow the
            // device zone, and comparing YEAR along with DAY_OF_YEAR keeps the same day number in
            // different years apart.
            val cal1 = Calendar.getInstance()
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2

            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                    cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        fun nowSeconds(): Long {
            val timeMillis: Long = System.currentTimeMillis()
            return if (timeMillis > millisThreshold) {
                // 大于阈值视为毫秒，转换为秒
                return timeMillis / millisPerSecond
            } else {
                timeMillis
            }
        }

        @JvmStatic
        fun splitDayHourMinute(time: Long): IntArray? {
            // Filled with the day of month, the hour (0–23) and the minute, all in the device's
            // default zone.
            val dataArrays = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            dataArrays[0] = calendar[Calendar.DATE]
            dataArrays[1] = calendar[Calendar.HOUR_OF_DAY]
            dataArrays[2] = calendar[Calendar.MINUTE]
            return dataArrays
        }

        @JvmStatic
        fun nowMicros(): Long {
            val timeMillis: Long = System.currentTimeMillis()
            // The result is in milliseconds, because only a reading below the threshold is scaled
            // up by 1000.
            return if (timeMillis < millisThreshold) {
                // 小于阈值视为秒，转换为毫秒
                return timeMillis * millisPerSecond
            } else {
                timeMillis
            }
        }

        @JvmStatic
        fun deviceInfoValue(): String? {
            return DeviceInfo.get().toString()
        }

        @JvmStatic
        fun formatDuration(ms: Long): String {
            // For 3,725,000 ms, 3725 seconds gives 5 remaining seconds and 62 % 60 = 2 minutes, so
            // the result is "02:05" and whole hours are dropped.
            val seconds = ms / millisPerSecond
            val remainSeconds = seconds % 60
            val remainMinutes = seconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", remainMinutes, remainSeconds)
        }

        @JvmStatic
        fun formatNow(format: String?): String? {
            return formatTime(nowMicros(), format)
        }

        @JvmStatic
        fun formatTime(millis: Long, format: String?): String? {
            // An empty pattern returns "" without building a formatter.
            if (TextUtil.isEmpty(format)) {
                return ""
            }
            val format: SimpleDateFormat = SimpleDateFormat(format!!)
            return format.format(Date(millis))
        }
    }
}
