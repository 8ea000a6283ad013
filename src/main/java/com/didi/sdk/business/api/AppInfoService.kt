/*
 * Gathers app facts on demand from the config and context services and the package manager;
 * nothing is stored here, so each call reads the current values.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.PackageManager
import com.didi.sdk.util.SystemUtil

/**
 * 应用信息：调试标志、版本名与版本号、应用名、平台类型，取自应用自身的包信息（见 [AppConfigService]）
 */
class AppInfoService private constructor() {

    /**
     * Resolved on every access, so it follows whatever context AppContextService holds at the
     * time.
     */
    private val context: Context
        get() = AppContextService.getInstance().appContext

    fun isDebuggable(): Boolean = AppConfigService.getInstance().isDebuggable

    /**
     * A missing version name comes back as the empty string, so callers never see null.
     */
    fun getVersionName(): String = SystemUtil.getVersionName(context) ?: ""

    /** The platform type the app's manifest gives (meta-data "platform_type"), else null. */
    fun getPlatformType(): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("platform_type")

    fun getVersionCode(): Int = AppConfigService.getInstance().getVersionCode().toInt()

    fun getAppName(): String = AppConfigService.getInstance().getAppName()

    companion object {
        private val INSTANCE = AppInfoService()

        @JvmStatic
        fun getInstance(): AppInfoService = INSTANCE
    }
}
