/*
 * Adds a typed payload, parsed from the JSON key data, to the base network response.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * Home 模块网络响应泛型包装。
 */
open class HomeResponse<T> : BaseNetResponse() {
    /**
     * Exposed to Java as a plain field with no accessors; null when the response has no data.
     */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
