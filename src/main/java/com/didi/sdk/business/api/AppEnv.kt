package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo

/** The app's environment for the home cards: debuggable (AppEnvironment) and the skin toggle. */
class AppEnv private constructor() {

    val isDebuggable: Boolean
        get() = AppEnvironment.getInstance().isDebuggable

    /** Whether the home cards take the skin colours (toggle "hh_home_skin"). */
    fun isSkinEnabled(): Boolean = Apollo.getToggle("hh_home_skin").allow()

    companion object {
        private val INSTANCE = AppEnv()

        @JvmStatic
        fun getInstance(): AppEnv = INSTANCE
    }
}
