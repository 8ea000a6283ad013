/*
 * Receives the outcome of one order list request; each method is handed the request it answers, so
 * the receiver can check things such as its operation type.
 */
package com.didi.sdk.business.core.orderselector.view

import app.orderselector.OrderSelectRequest
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse

/** What became of one order list request (InstantOrderRequestManager); all on the main thread. */
interface OrderListCallback<T> {
    fun onCancel(request: OrderSelectRequest)

    fun onNetError(request: OrderSelectRequest)

    fun onFetchStart(request: OrderSelectRequest)

    /**
     * T is the page's list type; InstantOrderListFragment uses InstantOrderListResponse.OrderInfo.
     */
    fun onOrderList(request: OrderSelectRequest, orderList: T)

    fun onEmpty(request: OrderSelectRequest)

    fun onDisableInfo(request: OrderSelectRequest, disableInfo: InstantOrderListResponse.DisableInfo)

    fun onOnlineStatus(request: OrderSelectRequest, onlineStatus: InstantOrderListResponse.OnlineStatus)
}
