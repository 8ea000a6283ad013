package com.didi.sdk.business.api

/**
 * 服务端配置
 */
interface ConfigServiceProvider {

    /** An API call the server asks the app to make: its url and parameters. */
    class ApiCallbackInfo(
        @JvmField var callbackUrl: String? = null,
        @JvmField var callbackParam: MutableMap<String, Any?>? = null
    )
}
