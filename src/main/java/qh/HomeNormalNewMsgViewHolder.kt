/*
 * Binds a HomeMsg into a card-style home list item with a title, content, push time, tips text and
 * an optional action button, and routes taps to jump handlers. bindMsg is the entry point: it
 * caches the message, fills the title and content, then binds time, tips and button, and calls
 * adjustLayout last because that step reads the visibility the earlier steps set. Taps on the
 * whole card and on the button both read the cached message, so they rely on bindMsg having run
 * first. create inflates the layout and applies the lite-style theme once per holder, before any
 * binding.
 */
package qh

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import background.BackgroundUtil
import com.didi.sdk.business.api.ContextApi
import com.didi.sdk.business.api.StyleApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.ViewUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import gradient.GradientConfig

/**
 * 通用卡片：类似 Banner，支持标题+内容
 */
open class HomeNormalNewMsgViewHolder(itemView: View) :
        BaseMsgViewHolder(itemView), View.OnClickListener {

    private val _msgContainerView: RelativeLayout = itemView.findViewById(R.id.msg_card_container)
    private val _msgBgImgView: ImageView = itemView.findViewById(R.id.msg_bg_image_view)
    private val _labelView: KfTextView = itemView.findViewById(R.id.msg_card_label_view)
    private val _titleView: HomeMsgCardTitleView = itemView.findViewById(R.id.msg_card_title_view)
    private val _contentView: HomeMsgCardContentView = itemView.findViewById(R.id.msg_card_content_view)
    private val _tipsTextView: KfTextView = itemView.findViewById(R.id.msg_card_tips_view)
    private val _timeTextView: KfTextView = itemView.findViewById(R.id.tv_time)
    private val _btn: KfTextView = itemView.findViewById<KfTextView>(R.id.tv_btn).apply {
        setOnClickListener(this@HomeNormalNewMsgViewHolder)
    }
    /**
     * Last bound message; bindMsg uses it to skip an identical rebind, and onClick passes it to
     * the jump handlers.
     */
    private var _msg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * A tap on the whole item goes to onJumpCard and a tap on the button goes to onJumpBottom;
     * other view ids are ignored. The !! throws if a tap arrives before any message is bound.
     */
    override fun onClick(v: View) {
        when (v.id) {
            itemView.id -> {
                onJumpCard(_msg!!)
            }
            _btn.id -> {
                onJumpBottom(_msg!!)
            }
        }
    }

    private fun bindTipsText(msgHH: HomeMsg) {
        // A parse error, a missing "third_text" key or a non-object extend value is caught here
        // and yields null, which hides the tips view, as an empty string does.
        runCatching {
            JsonParser().parse(msgHH.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()?.takeUnless { TextUtil.isEmpty(it) }?.let {
            _tipsTextView.text = it
            _tipsTextView.visibility = View.VISIBLE
        } ?: let {
            _tipsTextView.visibility = View.GONE
        }
    }

    private fun adjustLayout() {
        // The button's visibility was set by bindButton just before this call, so the title width
        // follows the current message.
        if (_btn.let { it != null && it.visibility == View.VISIBLE }) {  // 有按钮，标题最多显示 10 个字符，时间不显示
            if (_timeTextView.visibility == View.VISIBLE) {
                _timeTextView.visibility = View.GONE
            }
            _titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {    // 没有按钮，最多显示 16 个字符
            _titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_28)
        }
        // The top padding depends on whether the label view is shown: 20dp when it is gone, 15dp
        // otherwise.
        when (_labelView.visibility) { // 不显示标签时 paddingTop 更大
            View.GONE -> ViewUtil.setPaddingTop(_titleView, dimenToPx(R.dimen._20_dp))
            else -> ViewUtil.setPaddingTop(_titleView, dimenToPx(R.dimen._15_dp))
        }
    }

    private fun bindTime(timeInSeconds: Long) = _timeTextView.apply {
        (timeInSeconds.takeIf { it > 0 })?.let {
            TimeUtil.formatTime(it * 1000, "MM月dd日 HH:mm")?.let { time ->
                text = time
                visibility = View.VISIBLE
            }
        } ?: let {
            visibility = View.GONE
        }
    }

    override fun bindMsg(msgHH: HomeMsg) {
        // When an equal message is bound again, nothing is redone and the views keep their current
        // state.
        if (_msg == msgHH) {
            return
        }
        _msg = msgHH
        _titleView.bindMsg(msgHH.mTitle, msgHH.mSubTitle)
        // 以下两条消息 ContentView 只显示 1 行
        if (msgHH.mSource == "kfdriver_location_permission_home_msg" || msgHH.mSource == "hh_home_float_permission_home_msg") _contentView.setTextLineAutoAdjust(1)
        _contentView.bindMsg(msgHH.mText, msgHH.mSubText)

        bindTime(msgHH.mPushTimeInSeconds)

        bindTipsText(msgHH)
        // The button is bound before adjustLayout, which reads its visibility to choose the title
        // width and whether to show the time.
        bindButton(msgHH.mActionButton)
        adjustLayout()
    }

    // 卡片按钮
    private fun bindButton(btnInfo: HomeMsg.ActionButton?) = _btn.apply {
        // A null button, null text or empty text hides the button.
        btnInfo?.mText?.takeUnless { TextUtil.isEmpty(it) }?.let {
            text = it
            visibility = View.VISIBLE
        } ?: let {
            visibility = View.GONE
        }
    }

    fun applyTheme() {
        // Returns at once when lite style is off, leaving the layout's default background and
        // colors.
        if (!StyleApi.getInstance().isLiteStyleEnabled()) {
            return
        }
        // 无图方案
        _msgBgImgView.visibility = View.GONE
        // 文本为棕色系
        with(ContextApi.getInstance().appContext) {
            _timeTextView.setTextColor(ContextCompat.getColor(this, R.color.color_793F03))
            _tipsTextView.setTextColor(ContextCompat.getColor(this, R.color.color_793F03))
            // 背景以渐变代替
            GradientConfig.Builder()
                    .setCornerRadius(12)
                    .setStrokeColor(ContextCompat.getColor(this, R.color.color_F7DDB7))
                    .setStrokeWidth(1)
                    .setStartColor(ContextCompat.getColor(this, R.color.color_FFF9E5))
                    .setEndColor(ContextCompat.getColor(this, R.color.color_FEFCF7))
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .build().run {
                        //card 背景样式
                        BackgroundUtil.applyCardBackground(_msgContainerView, R.drawable.hh_home_shape_home_msg_card_bg, false, this)
                    }
            //按钮样式
            BackgroundUtil.applyButtonBackground(_btn, R.drawable.hh_home_shape_home_msg_card_btn_bg, false, 2, ContextCompat.getColor(this, R.color.color_FA8002), ContextCompat.getColor(this, R.color.color_FA8002))
        }
    }

    companion object {
        @JvmStatic
        protected val LAYOUT_ID: Int = R.layout.hh_home_layout_normal_msg_cardview

        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_28 = 16

        /**
         * Each holder is themed once here, so applyTheme is not repeated on every bind.
         */
        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.BaseViewHolder =
                HomeNormalNewMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false)).apply { applyTheme() }
    }
}
