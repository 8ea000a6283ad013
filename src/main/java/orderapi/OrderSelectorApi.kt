package orderapi

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import orderselector.CheatModel

/**
 * The order hall's requests for one tab: the order list (path [LIST_PATH]) and the grab steps
 * (path [STRIVE_PATH]). Each fetch returns a tag; cancel(tag) drops the answer of that request.
 */
class OrderSelectorApi(private val tabType: OrderTabType) {

    companion object {
        const val LIST_PATH = "dGetInstantOrderList"
        const val STRIVE_PATH = "dStriveOrder"
    }

    /** Where the next page starts: the number of orders the list holds so far. */
    private var nextOffset = 0

    fun fetchOnFirstIn(scene: RequestScene, cheatModel: CheatModel?, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, null, cheatModel, 0, callback)

    fun fetchOnPullToRefresh(scene: RequestScene, sortType: Int, cheatModel: CheatModel, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, cheatModel, 0, callback)

    fun fetchOnSortTypeChanged(scene: RequestScene, sortType: Int, cheatModel: CheatModel, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, cheatModel, 0, callback)

    fun fetchOnAutoRefresh(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, null, 0, callback)

    fun fetchOnLoadMore(scene: RequestScene, sortType: Int, cheatModel: CheatModel, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, cheatModel, nextOffset, callback)

    fun fetchGrabFailed(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>): Any? =
        fetch(scene, sortType, null, 0, callback)

    /** One step of grabbing the order; the answer's errno 0 lets the next step go ahead. */
    fun strive(order: BroadOrder, step: GrabDialogRes, cheatModel: CheatModel, callback: NetRequestCallback<BaseNetResponse>): Any? {
        val param = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path(STRIVE_PATH)
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("oid", order.mOid)
            .putParams("step", step.name)
            .putParams("refresh_type", cheatModel.refreshType)
            .build()
        return NetRequestManager.getInstance().post(param, callback)
    }

    /** A grabbed order has left the open list: the next page starts one order earlier. */
    fun onOrderTaken() {
        nextOffset--
    }

    fun cancel(tag: Any) {
        (tag as? Request)?.cancelled = true
    }

    fun getApiName(): String = LIST_PATH

    private fun fetch(scene: RequestScene, sortType: Int?, cheatModel: CheatModel?, offset: Int,
                      callback: NetRequestCallback<InstantOrderListResponse>): Any {
        val request = Request(callback, offset)
        val param = NetParam.Builder()
            .domain(ReqEnv.ENV.globalUrlConfig)
            .path(LIST_PATH)
            .callType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .putParams("tab", tabType.name)
            .putParams("scene", scene.name)
            .putParams("offset", offset)
            .putParams("refresh_type", cheatModel?.refreshType ?: 0)
        sortType?.let { param.putParams("sort_type", it) }
        NetRequestManager.getInstance().post(param.build(), request)
        return request
    }

    /** One list request: hands its answer on unless it was cancelled, and moves the page offset. */
    private inner class Request(
        private val callback: NetRequestCallback<InstantOrderListResponse>,
        private val offset: Int
    ) : NetRequestCallback<InstantOrderListResponse> {
        @Volatile
        var cancelled = false

        override fun onReceiveResponse(url: String?, response: InstantOrderListResponse?) {
            if (cancelled) return
            response?.data?.broadOrders?.let { nextOffset = offset + it.size }
            callback.onReceiveResponse(url, response)
        }

        override fun onReceiveError(url: String?, response: BaseNetResponse?) {
            if (!cancelled) callback.onReceiveError(url, response)
        }
    }
}
