/*
 * Wraps the one-key share library. Plain shares go through ShareDispatcher, while page-tagged and
 * mini-program shares build or edit a ShareInfo and call ShareManager directly. The object's init
 * installs DefaultShareViewProvider into the global ShareConfig, and shareWithPage swaps in
 * PageShareViewProvider only around its own call, then puts the default back.
 */
package share

import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.ShareManager
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.share.view.DefaultShareViewProvider
import com.didi.sdk.foundation.share.view.PageShareViewProvider
import jc.ShareCallbacks.ShareCallback
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import sc.ShareDispatcher

object Share {
    /**
     * Runs on first access to Share, so the default provider is in place before any method here
     * runs.
     */
    init {
        ShareConfig.getInstance().setShareViewProvider(DefaultShareViewProvider())
    }

    /**
     * 具体可以参考android_onekeyshare.
     * @param activity
     * @param oneKeyShareInfo
     * @param callback
     */
    @JvmStatic
    @JvmOverloads
    fun share(
        activity: FragmentActivity,
        oneKeyShareInfo: OneKeyShareInfo,
        callback: ShareCallback? = null
    ) {
        ShareDispatcher.share(activity, oneKeyShareInfo, callback)
    }

    /**
     * 分享
     * 带上统一业务埋点的场景分享
     * @param activity
     * @param shareInfo
     */
    @JvmStatic
    fun shareWithPage(activity: FragmentActivity?, shareInfo: ShareInfo) {
        /**
         * 获取当前activity的上一个url
         */
        val currentActivityRefererForOneShare =
            BusinessApi.getInstance()
                .getPageReferer(activity)
        val extra: MutableMap<String, String> = HashMap()
        // The referer must be non-null; a null one throws before anything is shared.
        extra["page"] = currentActivityRefererForOneShare!!
        // This replaces any extra map already set on shareInfo, so extras supplied by the caller
        // are dropped.
        shareInfo.extra = extra
        // The provider lives in global config, so it is switched only for this one share and reset
        // to the default right after.
        ShareConfig.getInstance().setShareViewProvider(PageShareViewProvider())
        ShareManager.share(activity, shareInfo, null, null, null)
        ShareConfig.getInstance().setShareViewProvider(DefaultShareViewProvider())
    }


    /**
     * 分享小程序
     */
    @JvmStatic
    fun shareMiniProgram(
        activity: FragmentActivity?,
        title: String?, content: String?, url: String?, imageUrl: String?,
        extra: JSONObject?, platform: SharePlatform, callback: ShareCallback?
    ) {
        // The share targets exactly one platform, the one passed in.
        val platforms = ArrayList<SharePlatform>()
        platforms.add(platform)
        val shareInfo = ShareInfo()
        shareInfo.title = title
        shareInfo.content = content
        shareInfo.url = url
        shareInfo.imageUrl = imageUrl
        shareInfo.platforms = platforms
        // Without extra, neither the mini-app fields nor the type "miniApp" are set.
        if (extra != null) {
            shareInfo.extra = HashMap()
            // optString returns an empty string for a missing key, so an absent field is sent as
            // empty, not null.
            shareInfo.extra["appId"] = extra.optString("appId")
            shareInfo.extra["path"] = extra.optString("path")
            shareInfo.extra["miniprogramType"] = extra.optString("miniprogramType")
            shareInfo.type = "miniApp"
        }
        // Unlike shareWithPage, this passes the caller's callback through.
        ShareManager.share(activity, shareInfo, null, callback, null)
    }
}
