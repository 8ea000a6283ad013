package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.foundation.hybrid.view.WebActivity

/**
 * 页面跳转：把链接（网页或应用内 scheme）交给能打开它的页面
 */
class UrlNavigator private constructor() {

    /**
     * Opens a web [url] in the app's web page ([WebActivity]), any other link with an ACTION_VIEW
     * intent; an empty url or no page that handles it opens nothing.
     * Returns whether a page was started.
     */
    fun navigate(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val intent = if (uri.scheme == "http" || uri.scheme == "https") {
            WebActivity.intent(context, url)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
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
