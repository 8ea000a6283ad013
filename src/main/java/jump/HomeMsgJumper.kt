package jump

import android.content.Context
import com.didi.sdk.business.api.PageRouter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** Opens where a home message points: its button's (1), its bottom's (2) or its own (3) link. */
object HomeMsgJumper {
    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, clickType: Int) {
        val url = when (clickType) {
            1 -> msg.mActionButton?.mUrl
            2 -> msg.mBottom?.mUrl
            else -> null
        } ?: msg.mUrl
        if (!url.isNullOrEmpty()) PageRouter.getInstance().openUrl(context, url)
    }
}
