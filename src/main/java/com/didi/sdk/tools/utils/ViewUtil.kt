package com.didi.sdk.tools.utils

import android.view.View

/** Small view edits for the business pages. */
object ViewUtil {
    @JvmStatic
    fun setPaddingTop(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
