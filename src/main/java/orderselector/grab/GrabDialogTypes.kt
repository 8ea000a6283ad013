/*
 * Chooses which ordered list of GrabDialogRes steps a grab flow runs, keyed on the dispatch type:
 * a value of exactly 1 yields the mutual-selection sequence, and every other value, including 0 or
 * negatives, yields the normal sequence.
 */
package orderselector.grab

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class GrabDialogTypes {
    companion object {

        /**
         * getOrderList hands out this same list instance on every call.
         */
        private val GRAB_NORMAL_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )

        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE
        )

        /**
         * 拿到当前的抄单逻辑
         */
        fun getOrderList(orderDispatchType: Int): ArrayList<GrabDialogRes> {
            //互选
            return if (orderDispatchType == 1) GRAB_NUTUAL_SELECTION_ORDER else GRAB_NORMAL_ORDER
        }
    }
}
