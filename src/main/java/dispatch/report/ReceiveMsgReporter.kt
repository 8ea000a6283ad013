package dispatch.report

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.tools.utils.TextUtil

/**
 * Collects the IDs and statuses of a received dispatch message and of the current dispatch into a
 * parameter map, then tracks them as the hh_receive_msg_sw event.
 */
object ReceiveMsgReporter {

    fun report(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        val params = HashMap<String, Any?>()
        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter
        // The current values are added only when present, so an empty current ID or a null current
        // status leaves its key out, while dispatch_id and dispatch_status are always put, even as
        // null.
        if (!TextUtil.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            params["current_dispatch_status"] = currentDispatchStatus
        }

        OmegaTracker.getInstance().trackEvent("hh_receive_msg_sw", params)
    }
}
