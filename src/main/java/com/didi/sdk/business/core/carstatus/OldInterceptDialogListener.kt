/*
 * Button listener for an intercept dialog built from a set-online-status response. Each button
 * opens one of the response's urls and then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInterceptDialogListener(private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                 private val dialogHandle: DialogHandle,
                                 private val context: Context?) : KfDialog.OnButtonClickListener {
    override fun cancel() {
        // Cancel navigates to right_url, while confirm below navigates to left_url.
        statusData.apply {
            openUrl(right_url)
        }
        dialogHandle.dismiss()
    }

    override fun onConfirm() {
        statusData.apply {
            openUrl(left_url)
        }
        dialogHandle.dismiss()
    }

    /**
     * Returns before the emptiness check when context is null, so no url is opened without a
     * context; the callers still dismiss the dialog.
     */
    private fun openUrl(url: String) {
        if (context == null) {
            return
        }

        if (!TextUtil.isEmpty(url)) {
            UrlNavigator.instance().navigate(context, url)
        }
    }
}
