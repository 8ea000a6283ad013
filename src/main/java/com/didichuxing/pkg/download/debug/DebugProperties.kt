package com.didichuxing.pkg.download.debug

import com.didi.sdk.business.api.AppEnvironment

/**
 * Debug switches of the package-download module.
 */
object DebugProperties {

    /** True when the running app is a debuggable build; false before the app has started. */
    @JvmStatic
    fun isApkInDebug(): Boolean = AppEnvironment.getInstance().isDebuggable
}
