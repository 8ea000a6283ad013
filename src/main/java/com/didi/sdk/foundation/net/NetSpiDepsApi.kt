/*
 * Gives network code static helpers for logging, showing tips and reading app context, host list,
 * debug flag, current setting and named providers. Logging goes to a lazily created ApiLogManager
 * instance, and provider lookup goes to a lazily created QuavaRa instance. Every other call reads
 * the init callback held by NetRequestManager. Until that callback is set, those calls return null
 * (false for isDebuggable), and showTips does nothing.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.QuavaRa
import kotlin.jvm.JvmStatic

/**
 * 公共仓外部扩展依赖
 *
 */
class NetSpiDepsApi {
    companion object {
        // 同sdk日志
        private val logger by lazy {
            // Fetched on the first log call rather than when the class loads.
            ApiLogManager.getInstance()
        }

        /**
         * 全局通用key-value存储实例
         */
        private val quavaRa by lazy {
           QuavaRa.getInstance()
        }

        /**
         * 输出日志信息
         */
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            // Because of @JvmOverloads, Java can also call this with msg alone, and throwable then
            // defaults to null.
            logger.i(msg,throwable)
        }

        /**
         * 输出日志信息
         */
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            logger.e(msg,throwable)
        }

        /**
         * 输出日志信息
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            logger.d(msg,throwable)
        }

        /**
         * 输出日志信息
         */
        @JvmStatic
        @JvmOverloads
        fun logWarn(msg: String?, throwable: Throwable? = null) {
            logger.w(msg,throwable)
        }

        /**
         * 展示提示信息
         */
        @JvmStatic
        fun showTips(tipsMsg: String?) {
            // With no callback registered, the safe call drops the tip silently.
            NetRequestManager.getInstance().getNetInitCallBack()?.showTips(tipsMsg)
        }


        @JvmStatic
        fun getContext(): Context? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getAppContext()
        }

        @JvmStatic
        fun getHostList(): List<String>? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getHostList()
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            // The elvis turns a missing callback into false, so an uninitialised setup counts as
            // not debuggable.
            return NetRequestManager.getInstance().getNetInitCallBack()?.isDebuggable() ?: false
        }

        @JvmStatic
        fun getCurrentSetting(): String? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getCurrentSetting()
        }

        /**
         * Looks up the name in the shared QuavaRa instance, and the return type is whatever
         * QuavaRa.getProvider returns.
         */
        @JvmStatic
        fun getProvider(name: String) = quavaRa.getProvider(name)
    }
}
