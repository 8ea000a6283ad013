package com.didi.sdk.foundation.share.view

import android.app.Activity
import com.didi.onekeyshare.ShareViewProvider
import com.didi.onekeyshare.callback.ShareResultCallback
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo

/** The share panel of a page share: tracks the screenshot-share events for the share's page (extra "page"). */
class PageShareViewProvider : ShareViewProvider {
    override fun show(activity: Activity, shareInfo: ShareInfo, infos: List<OneKeyShareInfo>, callback: ShareResultCallback?) {
        SharePanel(activity, callback, shareInfo.extra?.get("page")).show(infos)
    }
}
