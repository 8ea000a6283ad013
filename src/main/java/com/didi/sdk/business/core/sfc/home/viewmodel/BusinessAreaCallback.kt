/*
 * Handles the reply to a business area request: the loading dialog closes on every outcome, a
 * reply with errno 0 posts its area list to the view model's LiveData, and anything else shows the
 * server's error message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(
    private val viewModel: SFCMatchOrderListViewModel
): NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // 关闭加载弹窗
        LoadingDialogHelper.instance().dismiss()
        // 提示加载失败
        ToastHelper.instance().show(response?.errmsg)
    }

    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        // 关闭加载弹窗
        LoadingDialogHelper.instance().dismiss()
        // A null response fails this check and falls through to the toast; if data or area is
        // null, null is posted.
        if (response?.errno == 0) {
            // 更新LiveData
            viewModel.getBusinessAreaLiveData().postValue(response.data?.area)
            return
        }
        // 提示加载失败
        ToastHelper.instance().show(response?.errmsg)
    }
}
