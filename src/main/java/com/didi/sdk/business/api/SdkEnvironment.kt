package com.didi.sdk.business.api

import android.content.Context
import app.util.AppContextHolder

/**
 * SDK 运行环境：应用上下文（应用启动时由 AppContextHolder.init 设置）
 */
class SdkEnvironment private constructor() {

    val appContext: Context
        get() = AppContextHolder.getAppContext()
            ?: throw IllegalStateException("AppContextHolder.init was not called")

    companion object {
        private val INSTANCE = SdkEnvironment()

        @JvmStatic
        fun getInstance(): SdkEnvironment = INSTANCE
    }
}
