/*
 * Reads the host app's facts on each call from the context that AppContextService gives, so every
 * getter throws IllegalStateException until that context is set; nothing is cached.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * 宿主应用配置：包名、调试标志、版本号、应用名，均取自应用自身的包信息
 */
class AppConfigService private constructor() {

    private val context: Context
        get() = AppContextService.getInstance().appContext

    fun getPackageName(): String = context.packageName

    /**
     * Parsed as (flags and FLAG_DEBUGGABLE) != 0, because a named infix call binds tighter than
     * !=.
     */
    val isDebuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun getVersionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // API 28 and later give the full long version code; older releases give only the int
        // versionCode.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    /** The app's access key id for the map and POI services (its resource access_key_id). */
    fun accessKeyId(): String = context.getString(com.peltelin.driver.R.string.access_key_id)

    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    companion object {
        private val INSTANCE = AppConfigService()

        @JvmStatic
        fun getInstance(): AppConfigService = INSTANCE
    }
}
