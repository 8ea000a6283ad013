package com.didi.sdk.tools.utils.ktx

import android.content.Context
import app.util.AppContextHolder

/**
 * 扩展函数使用的应用上下文，取自 [AppContextHolder]（应用启动时设置）
 */
object ContextHolder {

    @JvmStatic
    fun get(): Context = AppContextHolder.getAppContext()
        ?: throw IllegalStateException("AppContextHolder.init was not called")

    @JvmStatic
    fun getApp(): Context = get()
}
