/*
 * Dialog callback whose positive button calls startOff on OnlineStateBusinessService; no other
 * callback is overridden, so those keep SimpleDialogCallback's behaviour.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 * 仍要下班回调
 */
class StartOffInterceptCallback : DialogServiceProvider.SimpleDialogCallback<Any>() {
    override fun onPositive(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.get().startOff()
    }
}
