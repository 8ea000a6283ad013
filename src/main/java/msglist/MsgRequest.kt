package msglist

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/** Asks the back end for one page of a message-centre tab; the answer goes to the callback on the network thread. */
class MsgRequest {

    interface Callback {
        /** The back end's answer (its errno tells success). */
        fun onResult(pagerInfo: PagerInfo?)

        /** No answer could be had. */
        fun onRetry()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun loadMessages(tabType: Int, page: Int): Any? {
        val param = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path("dGetMsgList")
            .callType(NetRequestType.POST)
            .putParams("tab_type", tabType)
            .putParams("page", page)
            .build()
        return NetRequestManager.getInstance().post(param, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(url: String?, response: PagerInfo?) {
                callback?.onResult(response)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                callback?.onRetry()
            }
        })
    }
}
