package com.didichuxing.pkg.download.core

import android.content.Context
import app.util.AppContextHolder

/**
 * The package-download module's manager: the context its stores and caches live in is the app's,
 * as app.util.AppContextHolder keeps it from the start.
 */
object DownloadMgr {

    /** The manager itself, for callers that reach it as DownloadMgr.instance. */
    @JvmStatic
    val instance: DownloadMgr
        get() = this

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getAppContext()
}
