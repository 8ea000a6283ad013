package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a page by its URL or scheme with whatever activity handles it.
 */
class SchemeRouter private constructor() {

    /** False when nothing handles the URL. */
    fun openScheme(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            ApiLogManager.getInstance().info("SchemeRouter", "no page for $url")
            false
        }
    }

    companion object {
        private val INSTANCE = SchemeRouter()

        @JvmStatic
        fun getInstance(): SchemeRouter = INSTANCE
    }
}
