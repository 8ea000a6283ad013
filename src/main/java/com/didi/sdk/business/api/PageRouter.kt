package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link (a web page or an app scheme) with whatever handles it. */
class PageRouter private constructor() {

    /** Whether something took the link. */
    fun openUrl(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            ApiLogManager.getInstance().e("PageRouter", "nothing opens $url")
            false
        }
    }

    companion object {
        private val INSTANCE = PageRouter()

        @JvmStatic
        fun getInstance(): PageRouter = INSTANCE
    }
}
