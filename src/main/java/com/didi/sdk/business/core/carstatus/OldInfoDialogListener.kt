/*
 * Button listener for an informational dialog built from a set-online-status response: confirm
 * opens one of the response's two urls and then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.UrlNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInfoDialogListener(private val useRightUrl: Boolean, private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                            private val context : Context?, private val dialogHandle: DialogHandle) : KfDialog.OnButtonClickListener {
    override fun cancel() {

    }

    override fun onConfirm() {
        // useRightUrl picks right_url, otherwise left_url; an empty url or a null context skips
        // navigation, but the dialog is still dismissed.
        val url = statusData.run {
            if (useRightUrl) {
                return@run right_url
            } else {
                return@run left_url
            }
        }

        if (!TextUtil.isEmpty(url) && context != null) {
            UrlNavigator.instance().navigate(context, url)
        }
        dialogHandle.dismiss()
    }
}
