package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 出车/收车服务的请求与应答
 */
interface OnlineStateBusinessServiceProvider {

    /** The answer to a go-online / go-offline request. */
    class SetOnlineStatusResponse : BaseNetResponse() {
        @JvmField
        var data: SetOnlineStatusData? = null

        /** Why the server holds the change back, and what its dialog offers (type 1: end anyway). */
        class InterceptData {
            @JvmField
            var type: Int = 0
        }

        /** The pages the answer's dialog buttons open. */
        class SetOnlineStatusData {
            @JvmField
            var left_url: String = ""
            @JvmField
            var right_url: String = ""
        }
    }

    /** The driver's online state as the server holds it. */
    class GetOnlineStatusResponse : BaseNetResponse() {
        @JvmField
        var data: Data? = null

        class Data {
            /** 1: the server forces the driver offline. */
            @JvmField
            var needOffline: Int = 0
            /** 1: online. */
            @JvmField
            var isOnline: Int = 0
            /** 1: the driver has agreed to in-car recording. */
            @JvmField
            var isRecordPermission: Int = 0
        }
    }

    /** The parameters of a go-offline request. */
    class EndOffParams private constructor(@JvmField val reason: Int) {
        companion object {
            /** A go-offline asked for by the driver. */
            @JvmStatic
            fun create() = EndOffParams(REASON_DRIVER)

            const val REASON_DRIVER = 1
        }
    }
}
