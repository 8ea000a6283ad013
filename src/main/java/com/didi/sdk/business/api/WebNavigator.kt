/*
 * Singleton that passes links to UrlNavigator.navigate and drops its Boolean result, so callers
 * cannot tell whether any page opened.
 */
package com.didi.sdk.business.api

import android.content.Context

/**
 * 打开网页链接，经 [UrlNavigator]
 */
class WebNavigator private constructor() {

    fun openUrl(context: Context, url: String) {
        UrlNavigator.instance().navigate(context, url)
    }

    companion object {
        private val INSTANCE = WebNavigator()

        @JvmStatic
        fun getInstance(): WebNavigator = INSTANCE
    }
}
