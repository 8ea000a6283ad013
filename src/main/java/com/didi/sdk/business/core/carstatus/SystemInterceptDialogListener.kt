/*
 * Confirm-only listener for a system intercept dialog: when button info is present, confirm
 * reports onPositive with null arguments to the optional callback and opens the button url in the
 * activity.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                                    private val callback: DialogServiceProvider.DialogCallback<Any>?,
                                    private val activity: Activity,
                                    private val dialogHandle: DialogHandle) : KfDialog.OnButtonClickListener {
    override fun cancel() {

    }

    override fun onConfirm() {
        buttonInfo?.also {
            callback?.onPositive(null, null, null)
            if (!TextUtil.isEmpty(it.url)) {
                UrlNavigator.instance().navigate(activity, it.url)
            }
        }
        // Runs whether or not buttonInfo is null, so confirm always closes the dialog; cancel does
        // not touch dialogHandle.
        dialogHandle.dismiss()
    }
}
