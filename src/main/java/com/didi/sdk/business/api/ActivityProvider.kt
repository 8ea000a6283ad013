package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import app.util.AppContextHolder

/** The same page stack under the names the order, dialog and memory code use. */
typealias ActivityApi = ActivityProvider
typealias ActivityStackManager = ActivityProvider

/**
 * 当前页面与应用上下文，取自 [ForegroundMonitor] 的页面栈
 */
class ActivityProvider private constructor() {

    val appContext: Context?
        get() = AppContextHolder.getAppContext()

    /** The last created activity still alive, or null. */
    fun getCurrentActivity(): Activity? = ForegroundMonitor.getInstance().topActivity

    fun getTopActivity(): Activity? = getCurrentActivity()

    companion object {
        private val INSTANCE = ActivityProvider()

        @JvmStatic
        fun getInstance(): ActivityProvider = INSTANCE
    }
}
