package com.didi.sdk.business.api

import android.content.Context

/** The app context under the name the home cards use: [AppContextService] holds it. */
typealias ContextApi = AppContextService

/** The app context under another name the home cards use: [AppContextService] holds it. */
class AppContextProvider private constructor() {
    fun getAppContext(): Context = AppContextService.getInstance().appContext

    companion object {
        private val INSTANCE = AppContextProvider()

        @JvmStatic
        fun getInstance(): AppContextProvider = INSTANCE
    }
}
