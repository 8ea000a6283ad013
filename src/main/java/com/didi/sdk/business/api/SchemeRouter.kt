package com.didi.sdk.business.api

import android.content.Context

/**
 * Opens a page by its URL or scheme, through [PageRouter].
 */
class SchemeRouter private constructor() {

    /** False when nothing handles the URL. */
    fun openScheme(context: Context, url: String): Boolean = PageRouter.getInstance().openUrl(context, url)

    companion object {
        private val INSTANCE = SchemeRouter()

        @JvmStatic
        fun getInstance(): SchemeRouter = INSTANCE
    }
}
