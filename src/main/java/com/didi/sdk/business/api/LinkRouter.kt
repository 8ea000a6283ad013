/*
 * Hands the context and link straight to UrlNavigator; this class adds no checks or handling of
 * its own.
 */
package com.didi.sdk.business.api

import android.content.Context

/**
 * 打开按钮上的链接，经 [UrlNavigator]
 */
class LinkRouter private constructor() {

    fun open(context: Context, link: String) {
        UrlNavigator.instance().navigate(context, link)
    }

    companion object {
        private val INSTANCE = LinkRouter()

        @JvmStatic
        fun getInstance(): LinkRouter = INSTANCE
    }
}
