/*
 * Hands out one shared Logger whose info and warn calls go to LogUtil2 with the same tag and
 * message.
 */
package util

import app.poi.LogUtil2

/**
 * 工具模块的日志：按 tag 写入系统日志
 */
object Logs {

    class Logger internal constructor() {
        fun info(tag: String, msg: String) {
            LogUtil2.info(tag, msg)
        }

        fun warn(tag: String, msg: String) {
            LogUtil2.warn(tag, msg)
        }
    }

    private val logger = Logger()

    @JvmStatic
    fun logger(): Logger = logger
}
