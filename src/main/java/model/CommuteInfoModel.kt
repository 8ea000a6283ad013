/*
 * Both public calls go through send, which posts the param's fields to the given path on the
 * global domain and delivers the callback on the main thread. A response with errno 0 also updates
 * the shared lastCommuteInfo before the callback runs. Any other parsed response, including a null
 * one, is still passed to onSuccess rather than onFail.
 */
package model

import android.content.Context
import callback.Callback
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException
import java.net.ConnectException

/**
 * Reads and changes the driver's commute info on the back end ("commuteInfo",
 * "commuteInfoUpdate"); an I/O failure comes back as a ConnectException, an error status as an
 * IOException.
 */
class CommuteInfoModel(private val context: Context) {

    fun getCommuteInfo(param: CommuteParam, callback: Callback<CommuteResult>) {
        send(PATH_GET, param, callback)
    }

    fun postCommuteInfo(param: CommuteParam, callback: Callback<CommuteResult>) {
        send(PATH_UPDATE, param, callback)
    }

    private fun send(path: String, param: CommuteParam, callback: Callback<CommuteResult>) {
        val builder = NetParam.Builder()
            .domain(ReqEnv.ENV.getGlobalUrlConfig())
            .path(path)
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("uid", param.uid)
            .putParams("product_id", param.productid)
        // The work and home times are sent only when set. The push switch is sent only when it is
        // zero or above, so a negative value leaves it out of the request.
        param.toWorkTime?.let { builder.putParams("to_work_time", it) }
        param.toHomeTime?.let { builder.putParams("to_home_time", it) }
        if (param.commute_push_switch >= 0) builder.putParams("commute_push_switch", param.commute_push_switch)
        NetRequestManager.getInstance().post(builder.build(), object : NetRequestCallback<CommuteResult> {
            override fun onReceiveResponse(url: String, response: CommuteResult?) {
                // Only errno 0 replaces the cached info, and a null response or a non-zero errno
                // keeps the previous value.
                if (response?.errno == 0) lastCommuteInfo = response.commuteInfo
                callback.onSuccess(response)
            }

            override fun onReceiveError(url: String, response: BaseNetResponse) {
                // A negative errno counts as a connection failure. For example, -1 becomes
                // ConnectException(errmsg), while 500 becomes IOException("500 " + errmsg).
                callback.onFail(
                    if (response.errno < 0) ConnectException(response.errmsg) else IOException("${response.errno} ${response.errmsg}")
                )
            }
        })
    }

    companion object {
        const val PATH_GET = "commuteInfo"
        const val PATH_UPDATE = "commuteInfoUpdate"

        /** The commute info of the last answer. */
        @Volatile
        @JvmStatic
        var lastCommuteInfo: CommuteResult.CommuteInfo? = null
    }
}
