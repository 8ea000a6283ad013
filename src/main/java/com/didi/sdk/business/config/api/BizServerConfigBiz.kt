package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.google.gson.JsonObject

/**
 * 业务配置的请求：拉取服务端业务配置、发送服务端下发的接口回调
 */
object BizServerConfigBiz {

    private const val TAG = "BizServerConfigBiz"

    /** The server's answer to the config request: its data is the config object. */
    class BizConfigResponse : BaseNetResponse() {
        @JvmField
        var data: JsonObject? = null
    }

    /** Sends [param]; the answer is only logged. */
    @JvmStatic
    fun request(param: NetParam) {
        NetRequestManager.getInstance().post(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                ApiLogManager.getLogger().info(TAG, "api callback $url: errno ${response?.errno}")
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                ApiLogManager.getLogger().error(TAG, "api callback $url failed: ${response?.errmsg}")
            }
        })
    }

    /** Asks the back end for the current biz config (path dGetBizConfig). */
    @JvmStatic
    fun requestConfig(callback: NetRequestCallback<BizConfigResponse>) {
        val param = NetParam.Builder()
            .domain(ReqEnv.getInstance().globalUrlConfig)
            .path("dGetBizConfig")
            .build()
        NetRequestManager.getInstance().post(param, callback)
    }
}
