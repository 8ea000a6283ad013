/*
 * Sends the order list reply for one page back to the view model, passing along the page number
 * that was fixed when the callback was built.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 订单列表请求回调
 *
 */
class BusinessOrderListCallback(
    private val viewModel: SFCMatchOrderListViewModel,
    private val page: Int
): NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListError(page, response)
    }

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // Success needs errno 0; a null reply or any other errno goes to onOrderListError, the
        // same as a transport error.
        if (response?.errno == 0) {
            // 更新数据
            viewModel.onOrderListSuccess(page, response)
            return
        }
        // 处理错误
        viewModel.onOrderListError(page, response)
    }
}
