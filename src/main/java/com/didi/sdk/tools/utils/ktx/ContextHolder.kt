/*
 * Returns the AppContextService application context, looked up anew on each call; getApp just
 * delegates to get.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.AppContextService

/**
 * 扩展函数使用的应用上下文，即 [AppContextService] 的应用上下文
 */
object ContextHolder {

    @JvmStatic
    fun get(): Context = AppContextService.getInstance().appContext

    @JvmStatic
    fun getApp(): Context = get()
}
