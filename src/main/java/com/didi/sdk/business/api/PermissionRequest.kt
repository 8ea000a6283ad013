package com.didi.sdk.business.api

/**
 * 权限申请的结果回调
 */
class PermissionRequest {

    /** The permissions asked for, and whether the system granted them. */
    class Result(@JvmField val permissions: Array<String>, @JvmField val granted: Boolean)

    abstract class Callback {
        abstract fun onPermissionGranted(result: Result?)

        abstract fun onPermissionDenied(result: Result?)
    }
}
