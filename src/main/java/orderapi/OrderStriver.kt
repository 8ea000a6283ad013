/*
 * Keeps one Strive per order id in a map, so a second grab of the same order is refused while the
 * first runs. Each Strive calls next with a step index; each answer with errno 0, while the owner
 * is at least STARTED, moves on by one step. Reaching the step count removes the entry, tells the
 * api that an order was taken and reports success. A failure removes the entry; cancelAll flags
 * and clears every entry.
 */
package orderapi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import orderselector.CheatModel
import orderselector.grab.GrabDialogTypes

/**
 * Grabs orders: walks the steps of GrabDialogTypes.getOrderList for the order's dispatch type,
 * one back-end request a step, telling the callback each step (its dialog) before it runs. A
 * failing step ends the grab; a grab also ends when its owner falls below STARTED.
 */
class OrderStriver(private val callback: GrabOrderCallback) {

    interface GrabOrderCallback {
        /** A step of the grab begins; its dialog shows. */
        fun onGrabStep(order: BroadOrder, step: GrabDialogRes)

        fun onGrabSuccess(order: BroadOrder)

        fun onGrabFailed(order: BroadOrder, step: GrabDialogRes, errno: Int, errmsg: String?)
    }

    /**
     * Keyed by order id; an entry lives from grab until success, failure or cancelAll.
     */
    private val striving = mutableMapOf<String?, Strive>()

    fun isStriving(): Boolean = striving.isNotEmpty()

    fun cancelAll() {
        // Each live strive is flagged before the map is cleared, so answers still in flight are
        // dropped.
        striving.values.forEach { it.cancelled = true }
        striving.clear()
    }

    fun grab(owner: LifecycleOwner, order: BroadOrder, cheatModel: CheatModel, api: OrderSelectorApi, extra: Any?) {
        if (striving.containsKey(order.mOid)) {
            ApiLogManager.getInstance().log("OrderStriver", "already grabbing ${order.mOid}")
            return
        }
        // The steps come from the order's dispatch type; an empty list makes next(0) succeed at
        // once without any request.
        val strive = Strive(owner, order, cheatModel, api, GrabDialogTypes.getOrderList(order.mOrderDispatchType))
        striving[order.mOid] = strive
        strive.next(0)
    }

    private inner class Strive(
        val owner: LifecycleOwner,
        val order: BroadOrder,
        val cheatModel: CheatModel,
        val api: OrderSelectorApi,
        val steps: List<GrabDialogRes>
    ) {
        var cancelled = false

        fun next(index: Int) {
            // Example: with three steps, indices 0, 1 and 2 send requests, and index 3 ends here
            // as success.
            if (index == steps.size) {
                striving.remove(order.mOid)
                api.onOrderTaken()
                callback.onGrabSuccess(order)
                return
            }
            val step = steps[index]
            callback.onGrabStep(order, step)
            api.strive(order, step, cheatModel, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                    if (cancelled) return
                    when {
                        // A null response gives a null errno, which is not 0, so the step fails
                        // with errno -1.
                        response?.errno != 0 -> fail(step, response ?: BaseNetResponse(-1, null))
                        // Between steps the grab stops when the page is below STARTED, failing
                        // with errno -1 instead of starting the next step.
                        owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> next(index + 1)
                        else -> fail(step, BaseNetResponse(-1, "page is no longer started"))
                    }
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    if (!cancelled) fail(step, response ?: BaseNetResponse(-1, null))
                }
            })
        }

        fun fail(step: GrabDialogRes, response: BaseNetResponse) {
            striving.remove(order.mOid)
            callback.onGrabFailed(order, step, response.errno, response.errmsg)
        }
    }
}
