package com.didichuxing.pkg.download.core

import android.content.Context
import app.util.AppContextHolder

/**
 * Stand-in for the package-download SDK's manager: the context its stores and caches live in (the
 * app's, as app.util.AppContextHolder keeps it from the start) and its executor's download
 * arguments, whose environment name comes from the system property [ENV_PROPERTY] ("release" when
 * unset).
 */
object DownloadMgr {

    const val ENV_PROPERTY = "pkgdownload.env"

    /** The manager itself, for callers that reach it as DownloadMgr.instance. */
    @JvmStatic
    val instance: DownloadMgr
        get() = this

    @JvmField
    val downloadExecutor = DownloadExecutor()

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()

    class DownloadExecutor {
        @JvmField
        val downloadArgs = DownloadArgs()
    }

    class DownloadArgs {
        fun getEnv(): Any = System.getProperty(ENV_PROPERTY, "release")
    }
}
