package com.didiglobal.watermark.utils

import android.app.Activity

/** Screen sizes for placing the watermark. */
object ScreenUtils {
    /** The height in px of the activity's content area (below the status bar). */
    fun getContentHeight(activity: Activity): Int =
        activity.findViewById<android.view.View>(android.R.id.content)?.height ?: 0
}
