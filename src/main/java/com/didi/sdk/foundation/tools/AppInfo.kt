/*
 * Gives SDK code one static entry point to information from the host app by forwarding each call
 * to a service singleton. AppConfigService supplies the package name, debug flag, version and app
 * name. AppContextService supplies the application, the context and the foreground activity.
 * PageService supplies the launcher page classes and the top activity. LogService handles logging,
 * and ListenerService, DialogService and ProviderService handle dialog listeners, dialog creation
 * and provider lookup. Nothing is cached here, so each result is whatever those singletons return
 * at call time.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.AppConfigService
import com.didi.sdk.business.api.AppContextService
import com.didi.sdk.business.api.DialogListeners
import com.didi.sdk.business.api.DialogProviderRegistry
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ListenerService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PageService
import com.didi.sdk.business.api.ProviderService

/**
 * sdk application基础信息工具类
 * sdk对外与主App的基础信息获取交互功能类
 */
class AppInfo {
    companion object {
        @JvmStatic
        fun getPackageName(): String = AppConfigService.getInstance().getPackageName()

        /**
         * 是否是debug模式
         * @return
         */
        @JvmStatic
        fun isDebuggable() = AppConfigService.getInstance().isDebuggable

        /**
         * 上下文外部获取
         */
        @JvmStatic
        fun getApplication(): Application = AppContextService.getInstance().getApp()

        /**
         * ActivityUtil uses this context both for the foreground check and for looking up
         * ActivityManager.
         */
        @JvmStatic
        fun getAppContext(): Context = AppContextService.getInstance().appContext

        // --- Log ---
        /**
         * 日志输出
         * @param message
         * @param throwable
         */
        @JvmStatic
        @JvmOverloads
        fun logInfo(message: String?, throwable: Throwable? = null) {
            // The throwable is passed to the logger together with the message.
            LogService.getLogger().info(message, throwable)
        }

        /**
         * 日志输出，throwable 不会被记录
         * @param message
         * @param throwable
         */
        @JvmStatic
        @JvmOverloads
        fun logError(message: String?, throwable: Throwable? = null) {
            LogService.getLogger().error(message)
        }

        // --- Version ---
        /**
         * app版本号获取
         *
         * @return
         */
        @JvmStatic
        fun getVersionCode() = AppConfigService.getInstance().getVersionCode()

        /**
         * app名称获取
         *
         * @return
         */
        @JvmStatic
        fun getAppName(): String = AppConfigService.getInstance().getAppName()


        // --- Activity ---
        /**
         * 获取当前mainactivity 类
         * @return
         */
        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return PageService.getInstance().getLauncherPageClz()
        }

        /**
         * 获取当前主导航页面  类
         * @return
         */
        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return PageService.getInstance()
                .getInnerLauncherPageClz()

        }

        /**
         * 获取当前最顶层activity，activitystack的最顶层页面。
         * @return
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            // This comes from PageService, while getForegroundActivity asks AppContextService
            // instead. Both can return null, so callers such as ActivityUtil must check before
            // using the result.
            return PageService.getInstance()
                .getTopActivity()
        }

        @JvmStatic
        fun getForegroundActivity(): FragmentActivity? {
            return AppContextService.getInstance().getForegroundActivity()
        }

        // --- Dialog ---
        /**
         * 注册监听
         * @param listener
         */
        @JvmStatic
        fun registerListener(listener: DialogListeners.Listener) {
            ListenerService.getInstance().registerListener(listener)
        }

        /**
         * 构建弹窗
         * @param context
         * @param dialogInfo
         * @return
         */
        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            // DialogService's result is returned unchanged, so a null must be handled by the
            // caller before showing anything.
            return DialogService.getInstance()
                .createDialog(context, dialogInfo)
        }

        /**
         * 根据名称查找
         * @param name
         * @return
         */
        @JvmStatic
        fun findDialogProvider(name: String): DialogProviderRegistry.Provider? {
            // A null result means ProviderService found no provider registered under the given
            // name.
            return ProviderService.getInstance()
                .find(name)
        }
    }
}
