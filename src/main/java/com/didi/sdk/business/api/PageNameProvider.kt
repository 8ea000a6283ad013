package com.didi.sdk.business.api

import androidx.fragment.app.Fragment

/**
 * 业务模块给自己的页面起埋点页面名；不是本模块的页面返回 null
 */
fun interface PageNameProvider {
    fun getPageName(fragment: Fragment?): String?

    companion object {
        /** Names every fragment whose class lies in [packageName] (or below it) [pageName]. */
        @JvmStatic
        fun forPackage(packageName: String, pageName: String) = PageNameProvider { fragment ->
            pageName.takeIf { fragment != null && fragment.javaClass.name.startsWith("$packageName.") }
        }
    }
}
