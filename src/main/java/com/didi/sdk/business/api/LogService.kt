/*
 * Offers one shared logger, tagged "SdkLog", that writes to Android's log and turns null messages
 * into empty strings.
 */
package com.didi.sdk.business.api

import android.util.Log

/**
 * SDK 日志
 */
object LogService {

    class Logger internal constructor(private val tag: String) {

        fun log(message: String?) {
            Log.i(tag, message ?: "")
        }

        fun info(message: String?, throwable: Throwable?) {
            Log.i(tag, message ?: "", throwable)
        }

        fun error(message: String?) {
            Log.e(tag, message ?: "")
        }

        /**
         * Unlike the other methods, this one uses the given tag instead of the logger's own and
         * logs at error level.
         */
        fun logWithTag(tag: String, message: String?, throwable: Throwable?) {
            Log.e(tag, message ?: "", throwable)
        }
    }

    private val LOGGER = Logger("SdkLog")

    @JvmStatic
    fun getLogger(): Logger = LOGGER
}
