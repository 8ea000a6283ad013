/*
 * Base view holder for home-list message rows. bindData accepts item types 3, 20, 5 and 6, casts
 * the item data to HomeMsg and hands it to the subclass's bindMsg. Any other type throws in
 * debuggable builds and is silently skipped otherwise. The two click helpers open the message
 * through HomeMsgJumper with a type code and then record a click for tracking.
 */
package holder

import android.view.View

import com.didi.sdk.business.api.AppEnv
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListItem
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.msg.api.model.HomeMsg

import jump.HomeMsgJumper

abstract class HomeMsgHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {

    val jumpButtonType = 1
    val jumpBottomType = 2
    val jumpCardType = 3

    abstract fun bindMsg(msgHH: HomeMsg)

    /**
     * For example, type 20 binds normally, while type 4 in a release build returns without
     * binding, so a recycled row keeps whatever it showed before.
     */
    override fun bindData(itemData: HomeListItem.ItemData, position: Int) {
        val bigImgType = 3
        val middleImgType = 20
        val mapNavTipMsg = 5
        val mapNavBtnMsg = 6
        if (itemData.type == bigImgType || itemData.type == middleImgType
                || itemData.type == mapNavTipMsg || itemData.type == mapNavBtnMsg) {
            bindMsg(itemData.data as HomeMsg)
            return
        }
        // Unsupported item types only fail loudly in debuggable builds
        if (AppEnv.getInstance().isDebuggable) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
        }
    }


    /**
     * Passes jumpButtonType (1) to the jumper, then tracks the click under "home" with the
     * message's statistics content.
     */
    open fun onJumpButton(msgHH: HomeMsg) {
        HomeMsgJumper.jump(itemView.context, msgHH, jumpButtonType)
        HomeTrackUtil.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    /**
     * Same as onJumpButton, but passes jumpCardType (3) so the jumper can tell a whole-card tap
     * apart from a button tap.
     */
    open fun onJumpCard(msgHH: HomeMsg) {
        HomeMsgJumper.jump(itemView.context, msgHH, jumpCardType)
        HomeTrackUtil.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

}
