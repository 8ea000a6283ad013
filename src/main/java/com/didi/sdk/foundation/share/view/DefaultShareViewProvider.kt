/*
 * Shows a SharePanel without a page, so nothing is tracked; shareInfo is ignored and only the
 * platform entries and the callback reach the panel.
 */
package com.didi.sdk.foundation.share.view

import android.app.Activity
import com.didi.onekeyshare.ShareViewProvider
import com.didi.onekeyshare.callback.ShareResultCallback
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo

/** The app's share panel for the share SDK. */
class DefaultShareViewProvider : ShareViewProvider {
    override fun show(activity: Activity, shareInfo: ShareInfo, infos: List<OneKeyShareInfo>, callback: ShareResultCallback?) {
        SharePanel(activity, callback).show(infos)
    }
}
