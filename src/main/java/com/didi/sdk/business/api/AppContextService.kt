/*
 * Wraps AppContextHolder's context and ForegroundMonitor's resumed activity behind one shared
 * instance. appContext throws until AppContextHolder has a context.
 */
package com.didi.sdk.business.api

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.util.AppContextHolder

/**
 * 宿主应用上下文与前台页面
 */
class AppContextService private constructor() {

    val appContext: Context
        get() = AppContextHolder.getAppContext()
            ?: throw IllegalStateException("AppContextHolder.init was not called")

    /**
     * The cast throws ClassCastException if the stored context is not the Application.
     */
    fun getApp(): Application = appContext as Application

    /**
     * The resumed activity when it is a FragmentActivity, else null.
     */
    fun getForegroundActivity(): FragmentActivity? =
        ForegroundMonitor.getInstance().resumedActivity as? FragmentActivity

    companion object {
        private val INSTANCE = AppContextService()

        @JvmStatic
        fun getInstance(): AppContextService = INSTANCE
    }
}
