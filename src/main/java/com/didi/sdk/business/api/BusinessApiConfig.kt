/*
 * Exposes the app name by asking the config service on every read; this class caches nothing.
 */
package com.didi.sdk.business.api

/**
 * 业务配置：应用名取自应用清单的 label
 */
class BusinessApiConfig private constructor() {

    val appName: String
        get() = AppConfigService.getInstance().getAppName()

    companion object {
        private val INSTANCE = BusinessApiConfig()

        @JvmStatic
        fun instance(): BusinessApiConfig = INSTANCE
    }
}
