package com.didi.sdk.business.api

import app.util.AppContextHolder
import com.peltelin.driver.R

/** The app's identity towards the pay platform: its app id (res string app_id). */
class AppInfo private constructor() {
    val appId: String
        get() = AppContextHolder.getAppContext()?.getString(R.string.app_id) ?: ""

    companion object {
        private val INSTANCE = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = INSTANCE
    }
}
