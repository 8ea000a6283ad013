package util

import android.util.Log

/**
 * 工具模块的日志：按 tag 写入系统日志
 */
object Logs {

    class Logger internal constructor() {
        fun info(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        fun warn(tag: String, msg: String) {
            Log.w(tag, msg)
        }
    }

    private val logger = Logger()

    @JvmStatic
    fun logger(): Logger = logger
}
