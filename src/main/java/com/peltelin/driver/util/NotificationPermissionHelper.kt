/*
 * Requests the notification permission on Android 13 and later, and after a denial asks again only
 * once 30 days have passed. checkNotificationPermission returns early on older SDKs, before the
 * business state is ready, or when notifications are already enabled. Otherwise it reads the
 * stored denial time and asks only if no time is stored or the expiry has passed. Only a denial
 * writes that time, so a grant leaves storage untouched; the enabled-notifications check is what
 * stops later prompts.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.BusinessStateManager
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.PermissionRequest
import com.didi.sdk.business.api.StorageProvider
import com.didi.sdk.foundation.tools.NotificationUtil

object NotificationPermissionHelper {

    const val TAG = "MainPermissionManager -> "

    // 过期时间 30 天, 单位：ms
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 3_600_000L

    private const val KEY_TIME_NOTIFICATION = "notification_local_time"

    private val permissionStorage =
        StorageProvider.getInstance().getStorage("permission_storage_control")

    @JvmStatic
    fun checkNotificationPermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        if (!BusinessStateManager.getInstance()
                .isReady()
        ) {
            return
        }

        if (NotificationUtil.isNotificationEnabled()) {
            return
        }

        val curTime = System.currentTimeMillis()
        // A value of 0 means no denial has been recorded.
        val localTime = getLocalTime()

        // Example: with a denial stored 10 days ago, 864,000,000 ms is less than 2,592,000,000, so
        // there is no prompt. After 31 days the request goes ahead.
        if (localTime > 0 && (curTime - localTime < EXPIRED_DURATION_NOTIFICATION)) {
            return
        }

        PermissionManager.getInstance()
            .requestPermission(
                PermissionManager.getInstance()
                    .getPermissionProvider()
                    .notificationPermission(),
                object : PermissionRequest.Callback() {
                    override fun onPermissionGranted(result: PermissionRequest.Result?) {
                        ApiLogManager.l().info(TAG, "notification permission：onPermissionGranted")
                    }

                    override fun onPermissionDenied(result: PermissionRequest.Result?) {
                        // Stores when the denial happened, which starts the 30-day wait before the
                        // next prompt.
                        setLocalTime(System.currentTimeMillis())
                        ApiLogManager.l().info(TAG, "notification permission：onPermissionDenied")
                    }
                })
    }

    private fun getLocalTime(): Long {
        return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
    }

    private fun setLocalTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }
}
