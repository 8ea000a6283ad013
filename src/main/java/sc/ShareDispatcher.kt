package sc

import android.app.Activity
import com.didi.onekeyshare.ShareManager
import com.didi.onekeyshare.entity.OneKeyShareInfo
import jc.ShareCallbacks

/** Sends a share to its platform through the share SDK. */
object ShareDispatcher {
    @JvmStatic
    fun share(activity: Activity?, info: OneKeyShareInfo, callback: ShareCallbacks.ShareCallback?) {
        ShareManager.shareToPlatform(activity, info, callback)
    }
}
