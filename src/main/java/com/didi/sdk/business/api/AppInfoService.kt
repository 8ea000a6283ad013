package com.didi.sdk.business.api

import android.content.Context

/**
 * 应用信息：调试标志、版本名与版本号、应用名，取自应用自身的包信息（见 [AppConfigService]）
 */
class AppInfoService private constructor() {

    private val context: Context
        get() = AppContextService.getInstance().appContext

    fun isDebuggable(): Boolean = AppConfigService.getInstance().isDebuggable

    fun getVersionName(): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getVersionCode(): Int = AppConfigService.getInstance().getVersionCode().toInt()

    fun getAppName(): String = AppConfigService.getInstance().getAppName()

    companion object {
        private val INSTANCE = AppInfoService()

        @JvmStatic
        fun getInstance(): AppInfoService = INSTANCE
    }
}
