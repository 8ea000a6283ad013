/*
 * Shows a weak home message as a card with a title, body text and an action button, and can
 * restyle itself when skinning is enabled. The Factory inflates the layout, builds the holder and
 * applies the theme once at creation. bindMsg stores the message in boundMsg, which both click
 * paths read later. One listener serves the button and the whole card and tells them apart by view
 * id. The button opens the message's bottom URL through PageRouter, and a card tap goes to
 * onJumpCard.
 */
package holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppEnv
import com.didi.sdk.business.api.PageRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.ContextHolder
import com.didi.sdk.tools.widgets.KfTextView

import shape.ShapeStyle
import skin.BackgroundUtil

open class WeakMsgHolder(itemView: View)
    : HomeMsgHolder(itemView), View.OnClickListener {

    private val cardView: LinearLayout = itemView.findViewById(R.id.weak_msg_card_container)
    private val titleView: KfTextView = itemView.findViewById(R.id.weak_msg_title)
    private val contentView: KfTextView = itemView.findViewById(R.id.weak_msg_content)
    private val actionButton: KfTextView = itemView.findViewById(R.id.weak_msg_btn)
    /**
     * Read at construction, before any bind, so it holds the layout's own button text. A recycled
     * holder can restore that text when a later message has none.
     */
    private val defaultButtonText = actionButton.text
    /**
     * Stays null until the first bindMsg call. Until then, a button click does nothing.
     */
    private var boundMsg: HomeMsg? = null

    /**
     * Both listeners are this holder, so onClick must branch on which view was tapped.
     */
    init {
        actionButton.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    companion object Factory {
        @JvmStatic
        val layoutId: Int = R.layout.hh_home_layout_weak_msg_cardview
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): HHHomeListAdapter.BaseViewHolder {
            val view = layoutInflater.inflate(layoutId, group, false)
            val holder = WeakMsgHolder(view)
            holder.applyTheme()
            return holder
        }
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.weak_msg_btn -> {
                // The button does nothing unless a message is bound and its mBottom has a non-null
                // mUrl.
                val homeMsg = boundMsg ?: return
                val btn = homeMsg.mBottom
                val btnEvent = btn?.mUrl
                if (btnEvent == null) {
                    return
                }
                PageRouter
                        .getInstance()
                        .openUrl(ContextHolder.Companion.getContext().getApplicationContext(), btnEvent)
            }
            itemView.id -> {
                onJumpCard(boundMsg!!)
            }
        }
    }

    override fun bindMsg(msgHH: HomeMsg) {
        // The check uses equals, so binding a message equal to the current one skips resetting the
        // texts.
        if (boundMsg == msgHH) {
            return
        }
        boundMsg = msgHH
        titleView.setText(msgHH.mTitle)
        contentView.setText(msgHH.mText)
        // The button keeps its layout text unless the message supplies one
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            actionButton.setText(msgHH.mBottom?.mText)
        } else {
            actionButton.setText(defaultButtonText)
        }
    }

    fun applyTheme() {
        // With skinning off, the layout's own colors and backgrounds stay as they are.
        if (!AppEnv.getInstance().isSkinEnabled()) {
            return
        }

        val context = AppContextProvider.getInstance().getAppContext()
        val textColor = ContextCompat.getColor(context, R.color.color_793F03)
        titleView.setTextColor(textColor)
        contentView.setTextColor(textColor)
        actionButton.setTextColor(textColor)

        // The card gets a top-to-bottom gradient from color_FFF9E5 to color_FEFCF7, with corner
        // radius 12 and a 1-wide stroke.
        val cardBg = ShapeStyle.Builder()
                .cornerRadius(12)
                .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
                .strokeWidth(1)
                .startColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
                .endColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        BackgroundUtil.setBackground(cardView, R.drawable.hh_home_shape_home_msg_card_bg, false, cardBg)

        // Start and end colors are both white, so the button fill is solid white. It shares the
        // card's stroke color but uses a smaller corner radius of 6.
        val actionBtnBg = ShapeStyle.Builder()
                .cornerRadius(6)
                .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
                .strokeWidth(1)
                .startColor(ContextCompat.getColor(context, R.color.white))
                .endColor(ContextCompat.getColor(context, R.color.white))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .build()
        BackgroundUtil.setBackground(
                actionButton, R.drawable.hh_home_shape_bg_motorcade_click_view, false, actionBtnBg)

    }

}
