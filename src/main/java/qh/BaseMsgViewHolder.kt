package qh

import android.view.View
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import holder.HomeMsgHolder
import jump.HomeMsgJumper

/** A home message card's holder that also has a bottom link (jump type 2). */
abstract class BaseMsgViewHolder(itemView: View) : HomeMsgHolder(itemView) {

    open fun onJumpBottom(msgHH: HomeMsg) {
        HomeMsgJumper.jump(itemView.context, msgHH, jumpBottomType)
        HomeTrackUtil.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }
}
