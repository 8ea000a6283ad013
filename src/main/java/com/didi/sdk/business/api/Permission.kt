package com.didi.sdk.business.api

/**
 * 运行时权限请求与结果回调
 */
class Permission {

    /**
     * The permissions asked for together ([string]) under one [requestCode].
     */
    class Request(@JvmField val requestCode: Int, @JvmField val string: Array<String>)

    interface Callback {
        fun onGranted(request: Request)

        fun onDenied(request: Request)
    }
}
