package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import app.util.AppContextHolder

/** The location SDK's application context: the one the app holds. */
object DAppContextCache {
    fun getAppContext(): Context? = AppContextHolder.getAppContext()
}
