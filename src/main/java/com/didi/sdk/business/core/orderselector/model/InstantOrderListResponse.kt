package com.didi.sdk.business.core.orderselector.model

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The back end's answer to an order list request. */
class InstantOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("orders")
        var broadOrders: List<BroadOrder>? = null

        @SerializedName("has_more")
        var hasMore: Boolean = false

        @SerializedName("sort_type")
        var sortType: Int = 0

        @SerializedName("sort_types")
        var sortTypes: List<OrderSelectorSortType>? = null

        /** Set when the hall is closed to this driver (errno DISALLOW). */
        @SerializedName("disable_info")
        var disableInfo: DisableInfo? = null

        /** Set when the driver can't take orders now (any other errno). */
        @SerializedName("online_status")
        var onlineStatus: OnlineStatus? = null

        /** The orders for the page; null when the answer holds no list. */
        fun toOrderList(): OrderInfo? =
            broadOrders?.let { OrderInfo(it, hasMore, sortType, sortTypes ?: emptyList()) }
    }

    class OrderInfo(
        val broadOrders: List<BroadOrder>?,
        val hasMore: Boolean,
        val sortType: Int,
        val sortTypes: List<OrderSelectorSortType>
    )

    class DisableInfo {
        var title: String? = null
        var message: String? = null
    }

    class OnlineStatus {
        var status: Int = 0
        var message: String? = null
    }
}
