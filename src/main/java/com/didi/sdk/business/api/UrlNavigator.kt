package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 页面跳转：把链接（网页或应用内 scheme）交给能打开它的页面
 */
class UrlNavigator private constructor() {

    /**
     * Opens [url] with an ACTION_VIEW intent; an empty url or no page that handles it opens nothing.
     * Returns whether a page was started.
     */
    fun navigate(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            ApiLogManager.getLogger().e("UrlNavigator", "no page for $url")
            false
        }
    }

    companion object {
        private val INSTANCE = UrlNavigator()

        @JvmStatic
        fun instance(): UrlNavigator = INSTANCE
    }
}
