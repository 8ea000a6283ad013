/*
 * Turns the reply to an order grab check into a yes or no for the caller: the loading dialog
 * closes first in every case, errno 0 gives true, and errors or any other errno show the server
 * message and give false.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 检测订单是否可抢回调
 *
 */
class CheckStriveOrderCallback (
    // 订单可抢状态回调
    private val checkResultBlock: (orderEnableStrive: Boolean)->Unit
): NetRequestCallback<BaseNetResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // 关闭加载弹窗
        LoadingDialogHelper.instance().dismiss()
        ToastHelper.instance().show(response?.errmsg)
        // Each reply path calls the block exactly once, so the caller gets an answer on failure
        // too.
        checkResultBlock.invoke(false)
    }

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // 关闭加载弹窗
        LoadingDialogHelper.instance().dismiss()
        // A null response compares false here and is treated as not grabbable.
        if (response?.errno == 0) {
            checkResultBlock.invoke(true)
            return
        }
        ToastHelper.instance().show(response?.errmsg)
        checkResultBlock.invoke(false)
    }
}
