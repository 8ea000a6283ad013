package com.didi.sdk.business.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * 页面信息：启动页、主导航页与页面栈顶
 */
class PageService private constructor() {

    /**
     * The activity the launcher starts, read from the app's manifest.
     */
    fun getLauncherPageClz(): Class<out Activity> {
        val context = AppContextService.getInstance().appContext
        val component = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
            ?: throw IllegalStateException("no launcher activity in the manifest")
        return Class.forName(component.className).asSubclass(Activity::class.java)
    }

    /**
     * The main navigation page: the app names none apart from its launcher page.
     */
    fun getInnerLauncherPageClz(): Class<out Activity> = getLauncherPageClz()

    /**
     * The top of the page stack when it is a FragmentActivity, else null.
     */
    fun getTopActivity(): FragmentActivity? = ForegroundMonitor.getInstance().topActivity as? FragmentActivity

    companion object {
        private val INSTANCE = PageService()

        @JvmStatic
        fun getInstance(): PageService = INSTANCE
    }
}
