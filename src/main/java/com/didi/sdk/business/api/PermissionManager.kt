/*
 * Runs runtime permission requests on the resumed activity and turns the system checker's
 * Permission.Callback answer into a PermissionRequest.Callback call carrying a Result. The
 * singleton also holds a PermissionProvider that builds ready-made requests, such as the
 * notification request under REQUEST_NOTIFICATION.
 */
package com.didi.sdk.business.api

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.permission.SystemPermissionChecker

/**
 * 权限申请：在前台页面上向系统申请，结果交给 [PermissionRequest.Callback]
 */
class PermissionManager private constructor() {

    /** The permissions the business modules ask for. */
    class PermissionProvider {
        fun notificationPermission(): Permission.Request =
            Permission.Request(REQUEST_NOTIFICATION, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private val provider = PermissionProvider()

    fun getPermissionProvider(): PermissionProvider = provider

    /**
     * Asks the system on the resumed activity; with no resumed FragmentActivity the request counts
     * as denied.
     */
    fun requestPermission(request: Permission.Request, callback: PermissionRequest.Callback) {
        // Only a resumed FragmentActivity can host the request. A resumed plain Activity, or no
        // resumed activity at all, takes the denied branch without asking the system.
        val activity = ForegroundMonitor.getInstance().resumedActivity as? FragmentActivity
        if (activity == null) {
            callback.onPermissionDenied(PermissionRequest.Result(request.string, false))
            return
        }
        SystemPermissionChecker.requestPermission(activity, request, object : Permission.Callback {
            override fun onGranted(request: Permission.Request) {
                // The Result lists the permissions of the request the checker passes back; that
                // parameter shadows the outer request.
                callback.onPermissionGranted(PermissionRequest.Result(request.string, true))
            }

            override fun onDenied(request: Permission.Request) {
                callback.onPermissionDenied(PermissionRequest.Result(request.string, false))
            }
        })
    }

    companion object {
        const val REQUEST_NOTIFICATION = 1033

        private val INSTANCE = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = INSTANCE
    }
}
