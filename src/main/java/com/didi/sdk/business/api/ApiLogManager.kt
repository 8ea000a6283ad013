package com.didi.sdk.business.api

import android.util.Log

/**
 * 日志接口
 */
class ApiLogManager private constructor() {

    fun info(tag: String?, message: String?) {
        Log.i(tag ?: "ApiLog", message ?: "")
    }

    companion object {
        private val INSTANCE = ApiLogManager()

        @JvmStatic
        fun getInstance(): ApiLogManager = INSTANCE
    }
}
