package com.didi.sdk.foundation.hybrid.module

import android.content.Intent
import bridge2.HybridCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import org.json.JSONObject

/**
 * Shares a page's link to WeChat through the system's share screen (title, text, link); the
 * callback gets {"errno":0} once the share screen opened, or errno 1 when WeChat isn't there.
 */
class ShareModule(private val container: HybridContainer) {

    fun shareToWechat(params: JSONObject, callback: HybridCallback?) {
        val activity = container.activity
        val text = listOf(params.optString("title"), params.optString("content"), params.optString("url"))
            .filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT_PACKAGE)
            .putExtra(Intent.EXTRA_SUBJECT, params.optString("title"))
            .putExtra(Intent.EXTRA_TEXT, text)
        if (activity == null || intent.resolveActivity(activity.packageManager) == null) {
            callback?.onCallBack(JSONObject().put("errno", 1).put("errmsg", "WeChat is not installed"))
            return
        }
        activity.runOnUiThread { activity.startActivity(intent) }
        callback?.onCallBack(JSONObject().put("errno", 0))
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
