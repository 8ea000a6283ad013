/*
 * Writes one info line per denied request to the API log under a fixed tag, listing its request
 * code and its permissions joined by commas.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.Permission

/**
 * 记录被拒绝的权限请求
 */
object PermissionReporter {

    private const val TAG = "PermissionReporter"

    @JvmStatic
    fun reportDenied(request: Permission.Request) {
        ApiLogManager.getInstance().info(
            TAG, "denied code=${request.requestCode} permissions=${request.string.joinToString(",")}"
        )
    }
}
