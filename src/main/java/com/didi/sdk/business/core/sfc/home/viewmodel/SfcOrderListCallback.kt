/*
 * Sends one page's order list reply to the view model: errno 0 goes to onOrderListSuccess, and any
 * other case goes to onOrderListError, each with the page number given at construction.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 订单列表请求回调
 *
 */
class SfcOrderListCallback(
    private val viewModel: SFCMatchOrderListViewModel,
    private val page: Int
): NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListError(page, response)
    }

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // A null response makes this false and is handled as an error.
        if (response?.errno == 0) {
            // 更新数据
            viewModel.onOrderListSuccess(page, response)
            return
        }
        // 处理错误
        viewModel.onOrderListError(page, response)
    }
}
