/*
 * Handles the two buttons of an alert-style intercept dialog: when a button's info is present, the
 * click is reported to the optional callback and the button's url is opened in the given activity.
 * The dialog is then dismissed either way. Cancel maps to onNegative and confirm to onPositive,
 * both always called with null arguments.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class AlertInterceptDialogListener(private val confirmInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                                   private val callback: DialogServiceProvider.DialogCallback<Any>?,
                                   private val activity: Activity,
                                   private val dialogHandle: DialogHandle,
                                   private val cancelInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.OnButtonClickListener {
    override fun cancel() {
        // With null cancelInfo the callback is skipped too, so only the dismiss below runs.
        cancelInfo?.also {
            callback?.onNegative(null, null, null)
            if (!TextUtil.isEmpty(it.url)) {
                UrlNavigator.instance().navigate(activity, it.url)
            }
        }
        dialogHandle.dismiss()
    }

    override fun onConfirm() {
        confirmInfo?.also {
            callback?.onPositive(null, null, null)
            if (!TextUtil.isEmpty(it.url)) {
                UrlNavigator.instance().navigate(activity, it.url)
            }
        }
        dialogHandle.dismiss()
    }
}
