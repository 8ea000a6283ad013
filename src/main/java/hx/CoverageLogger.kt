package hx

import android.util.Log

/**
 * 类覆盖率模块的日志
 */
class CoverageLogger private constructor() {

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    companion object {
        private val INSTANCE = CoverageLogger()

        @JvmStatic
        fun getInstance(): CoverageLogger = INSTANCE
    }
}
