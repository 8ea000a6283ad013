package com.didi.sdk.business.api

import android.content.Context
import app.util.AppContextHolder

/**
 * 业务公共接口
 */
class BusinessApi private constructor() {

    val appContext: Context
        get() = AppContextHolder.getAppContext()
            ?: throw IllegalStateException("AppContextHolder.init was not called")

    companion object {
        private val INSTANCE = BusinessApi()

        @JvmStatic
        fun instance(): BusinessApi = INSTANCE
    }
}
