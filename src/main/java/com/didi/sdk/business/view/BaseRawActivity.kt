/*
 * Gives static access to the top activity as ForegroundMonitor tracks it; the class itself cannot
 * be instantiated.
 */
package com.didi.sdk.business.view

import android.app.Activity
import com.didi.sdk.business.api.ForegroundMonitor

/**
 * 页面基类的静态入口：当前页面（栈顶的、仍存活的 Activity）
 */
class BaseRawActivity private constructor() {
    companion object {
        @JvmStatic
        fun getCurrentActivity(): Activity? = ForegroundMonitor.getInstance().topActivity
    }
}
