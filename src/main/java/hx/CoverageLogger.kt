/*
 * A single instance, created eagerly in the companion, writes each message through LogUtil2 at
 * info level.
 */
package hx

import app.poi.LogUtil2

/**
 * 类覆盖率模块的日志
 */
class CoverageLogger private constructor() {

    fun log(tag: String, msg: String) {
        LogUtil2.info(tag, msg)
    }

    companion object {
        private val INSTANCE = CoverageLogger()

        @JvmStatic
        fun getInstance(): CoverageLogger = INSTANCE
    }
}
