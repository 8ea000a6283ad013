package com.didichuxing.pkg.download.debug

import com.didi.sdk.business.api.AppEnvironment

/**
 * Debug facts of the package-download module.
 */
object DebugProperties {

    /** True when the running app is a debuggable build. */
    @JvmStatic
    fun isApkInDebug(): Boolean = AppEnvironment.getInstance().isDebuggable
}
