package com.didichuxing.pkg.download.debug

import android.content.pm.ApplicationInfo
import app.util.AppContextHolder

/**
 * Debug switches of the package-download module.
 */
object DebugProperties {

    /** True when the running app is a debuggable build; false before the app has started. */
    @JvmStatic
    fun isApkInDebug(): Boolean {
        val context = AppContextHolder.getAppContext() ?: return false
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
