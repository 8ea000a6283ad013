package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import app.util.AppContextHolder

/**
 * 通知权限
 */
object NotificationUtil {

    /** Whether the user lets this app post notifications. */
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        val context = AppContextHolder.getAppContext() ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
