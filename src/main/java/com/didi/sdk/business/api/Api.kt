/*
 * One shared instance, reached through either instance() or getInstance(), hands out the app
 * context; getAppContext throws while no context has been stored.
 */
package com.didi.sdk.business.api

import android.content.Context

/**
 * 业务模块取应用上下文的入口
 */
class Api private constructor() {

    fun getAppContext(): Context = AppContextService.getInstance().appContext

    companion object {
        private val INSTANCE = Api()

        @JvmStatic
        fun instance(): Api = INSTANCE

        @JvmStatic
        fun getInstance(): Api = INSTANCE
    }
}
