package com.didi.sdk.business.api

import android.app.Activity

/**
 * 页面栈：栈顶页面，取自 [ForegroundMonitor]
 */
class ActivityStackManager private constructor() {

    fun getCurrentActivity(): Activity? = ForegroundMonitor.getInstance().topActivity

    companion object {
        private val INSTANCE = ActivityStackManager()

        @JvmStatic
        fun getInstance(): ActivityStackManager = INSTANCE
    }
}
