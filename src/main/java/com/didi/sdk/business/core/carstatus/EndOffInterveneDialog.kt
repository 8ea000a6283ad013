/*
 * Keeps at most one go-offline control dialog. Each show first dismisses the dialog held, then
 * keeps the new one from the dialog service until dismiss clears it.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog

/**
 * 收车管控弹窗：同一时间只显示一个
 */
object EndOffInterveneDialog {

    private var dialog: KfDialog? = null

    fun show(activity: Activity, info: DialogServiceProvider.DialogInfo, callback: DialogServiceProvider.DialogCallback<Any>) {
        dismiss()
        dialog = DialogServiceManager.getInstance().showDialog(activity, info, callback)
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
