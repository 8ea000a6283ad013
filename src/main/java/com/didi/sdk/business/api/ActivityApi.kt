package com.didi.sdk.business.api

import android.app.Activity

/**
 * The app's activity stack as the business code sees it.
 */
class ActivityApi private constructor() {

    /** The last created activity still alive, or null. */
    fun getTopActivity(): Activity? = ForegroundMonitor.getInstance().topActivity

    companion object {
        private val INSTANCE = ActivityApi()

        @JvmStatic
        fun getInstance(): ActivityApi = INSTANCE
    }
}
