package com.didi.sdk.tools.utils

import android.content.Context
import app.util.AppContextHolder

/**
 * 工具模块初始化：记下应用上下文
 */
object Utils {

    /** Keeps [context]'s application context for the tools; [config] is optional and unused here. */
    @JvmStatic
    fun init(context: Context, config: Any?) {
        AppContextHolder.init(context)
    }
}
