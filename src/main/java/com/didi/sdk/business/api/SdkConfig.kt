package com.didi.sdk.business.api

/** What the pay SDK asks of the app. */
class SdkConfig private constructor() {
    interface Provider {
        fun getPayHost(): String
        fun getPlatformId(): Int
        fun getBizCode(): String
        fun getDeviceId(): String
    }
}
