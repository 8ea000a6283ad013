package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Activity checks.
 */
object ActivityUtil {

    /** True for a missing activity or one that is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
