package com.didi.sdk.business.api

import android.content.Context
import app.util.AppContextHolder

/**
 * 业务上下文
 */
class BusinessContextManager private constructor() {

    val appContext: Context
        get() = AppContextHolder.getAppContext()
            ?: throw IllegalStateException("AppContextHolder.init was not called")

    companion object {
        private val INSTANCE = BusinessContextManager()

        @JvmStatic
        fun getInstance(): BusinessContextManager = INSTANCE
    }
}
