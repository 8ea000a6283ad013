/*
 * Button callback for the end-off intercept dialog: the positive button may end the shift through
 * OnlineStateBusinessService, and both buttons close EndOffInterveneDialog.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 收车下班拦截弹窗按钮回调
 */
class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) :
    DialogServiceProvider.SimpleDialogCallback<Any>() {
    override fun onPositive(dialogOrderId: String?, response: Any?, key: String?) {
        // Only intercept type 1 calls endOff with freshly created params; any other type just
        // closes the dialog.
        when (interceptData.type) {
            1 -> {
                // 收车下班
                OnlineStateBusinessService.get().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
            }
        }
        EndOffInterveneDialog.dismiss()
    }

    override fun onNegative(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.dismiss()
    }
}
