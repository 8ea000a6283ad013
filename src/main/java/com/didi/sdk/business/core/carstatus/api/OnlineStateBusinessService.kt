/*
 * Going online and going offline both post dSetOnlineStatus with a status (1 online, 0 offline)
 * and a reason. When that answer's errno is 0, dGetOnlineStatus follows, and its answer goes to
 * CarStateFlavor. A nonzero errno shows the server's message as a toast. The online flag is read
 * from CarStatusManager, but this class never writes it itself.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.ToastServiceManager
import com.didi.sdk.business.core.carstatus.CarStateFlavor
import com.didi.sdk.business.core.carstatus.CarStatusManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 出车/收车：向服务端申请改变在线状态，成功后取回服务端的在线状态交给 [CarStateFlavor]。
 * get() 与 getInstance() 是同一个实例
 */
class OnlineStateBusinessService private constructor() {

    fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline()

    /** Asks the server to put the driver online. */
    fun startOff() {
        // Going online sends reason 0.
        setOnlineStatus(1, 0)
    }

    /** Asks the server to put the driver offline. */
    fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) {
        // The reason comes from the params, for example 1 when they are built by
        // EndOffParams.create().
        setOnlineStatus(0, params.reason)
    }

    /** Fetches the server's online state and applies it. */
    fun refreshOnlineStatus() {
        val param = NetParam.Builder()
            .domain(ReqEnv.getInstance().globalUrlConfig)
            .path("dGetOnlineStatus")
            .build()
        NetRequestManager.getInstance().post(param,
            object : NetRequestCallback<OnlineStateBusinessServiceProvider.GetOnlineStatusResponse> {
                override fun onReceiveResponse(url: String?, response: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?) {
                    // Every answer that reaches this method goes to the handler; errno is not
                    // checked here.
                    CarStateFlavor.handleGetOnlineResponse(response)
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    // A failed read leaves the local state untouched and is only logged.
                    ApiLogManager.getLogger().error(TAG, "online status not read: ${response?.errmsg}")
                }
            })
    }

    private fun setOnlineStatus(status: Int, reason: Int) {
        val param = NetParam.Builder()
            .domain(ReqEnv.getInstance().globalUrlConfig)
            .path("dSetOnlineStatus")
            .putParams("status", status)
            .putParams("reason", reason)
            .build()
        NetRequestManager.getInstance().post(param,
            object : NetRequestCallback<OnlineStateBusinessServiceProvider.SetOnlineStatusResponse> {
                override fun onReceiveResponse(url: String?, response: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?) {
                    // A null response counts as failure, since its null errno is not 0, and its
                    // toast gets null as its text.
                    if (response?.errno == 0) {
                        // The state is read back rather than set from the request, so the local
                        // state follows what the server holds.
                        refreshOnlineStatus()
                    } else {
                        ToastServiceManager.getInstance().showToast(response?.errmsg)
                    }
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    // A transport failure is only logged; the driver is not told.
                    ApiLogManager.getLogger().error(TAG, "online status not changed: ${response?.errmsg}")
                }
            })
    }

    companion object {
        private const val TAG = "OnlineStateBusinessService"

        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun get(): OnlineStateBusinessService = INSTANCE

        @JvmStatic
        fun getInstance(): OnlineStateBusinessService = INSTANCE
    }
}
