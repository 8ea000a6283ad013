package com.didi.sdk.business.api

import app.util.AppContextHolder

/**
 * 业务配置：应用名取自应用清单的 label
 */
class BusinessApiConfig private constructor() {

    val appName: String
        get() {
            val context = AppContextHolder.getAppContext()
                ?: throw IllegalStateException("AppContextHolder.init was not called")
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }

    companion object {
        private val INSTANCE = BusinessApiConfig()

        @JvmStatic
        fun instance(): BusinessApiConfig = INSTANCE
    }
}
