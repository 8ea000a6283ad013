package com.didi.sdk.business.api

import android.content.Context
import app.util.AppContextHolder

/** The app context under the name the home cards use (app.util.AppContextHolder holds it). */
class ContextApi private constructor() {
    val appContext: Context
        get() = AppContextHolder.getAppContext()

    companion object {
        private val INSTANCE = ContextApi()

        @JvmStatic
        fun getInstance(): ContextApi = INSTANCE
    }
}

/** The app context under another name the home cards use (app.util.AppContextHolder holds it). */
class AppContextProvider private constructor() {
    fun getAppContext(): Context = AppContextHolder.getAppContext()

    companion object {
        private val INSTANCE = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = INSTANCE
    }
}
