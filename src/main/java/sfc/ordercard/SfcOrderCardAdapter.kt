/*
 * Binds order cards from a multitype list into RecyclerView rows, showing addresses, price, tags,
 * an optional top-right tag and an invite button. The binder makes one CardViewHolder per row and
 * hands it the two callbacks and the travel id. bind fills every view, schedules one-shot layout
 * listeners that narrow the start text of each line once the row has a width, and then attaches
 * click listeners. Both clicks are throttled, run the caller's callback and then send a tracking
 * event whose page value depends on travelId.
 */
package sfc.ordercard

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.SfcOrderCardBinding
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.applyGradientCorners4
import com.didi.sdk.tools.utils.ktx.getColorById
import com.didi.sdk.tools.utils.ktx.getDimenPixelSize
import com.didi.sdk.tools.utils.ktx.parseColorOrDefaultRes
import com.didi.sdk.tools.utils.ktx.setTextOrHideWith
import homecard.SFCHomeCard
import me.drakeet.multitype.ItemViewBinder
import kotlin.math.min
import uiutil.ClickThrottle

/**
 * inviteBlock receives the order and the invite button's cheatModel, while cardClickBlock receives
 * only the order. travelId goes unchanged to every holder and is used only in tracking parameters.
 */
class SfcOrderCardAdapter(private val inviteBlock: (data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit,
                          private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit,
                          private val travelId: String? = null)
    : ItemViewBinder<SFCHomeCard.OrderCard, SfcOrderCardAdapter.CardViewHolder>() {
    companion object {
        /**
         * Resolved once, on the companion's first use, and reserved in both width calculations as
         * the gap between start and end text.
         */
        private val ADDRESS_SPACE_WIDTH = R.dimen._18_dp.getDimenPixelSize()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        val binding = SfcOrderCardBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding, inviteBlock, cardClickBlock, travelId)
    }

    override fun onBindViewHolder(holder: CardViewHolder, item: SFCHomeCard.OrderCard) {
        // The position only picks the top margin: row 0 gets the gap and later rows get none.
        holder.bind(item, holder.absoluteAdapterPosition)
    }

    class CardViewHolder(private val binding: SfcOrderCardBinding,
                         private val inviteBlock: (data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit,
                         private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit,
                         private val travelId: String?) : RecyclerView.ViewHolder(binding.root) {

        /**
         * page is "sfc_home" when travelId is non-empty and "sfc_join_order" when it is null or
         * empty. order_id may be null.
         */
        private fun trackParams(data: SFCHomeCard.OrderCard): Map<String, Any?> = mapOf(
            "travel_id" to travelId,
            "order_id" to data.order?.detail?.orderId,
            "page" to if (TextUtil.isNotEmpty(travelId)) "sfc_home" else "sfc_join_order"
        )

        /**
         * Every view, including both branches of the tag block, is written on each call because
         * recycled holders would otherwise keep values from an earlier order.
         */
        fun bind(data: SFCHomeCard.OrderCard, position: Int) {
            binding.btnInvite.setOrderId(data.order?.detail?.orderId)
            binding.tvMatchText.setTextOrHideWith(data.order?.title?.text)
            binding.tvTitle.text = data.order?.subtitle?.text
            val firstLineText = data.order?.detail?.startAddress ?: ""
            val firstLineEndText = data.order?.detail?.endAddress ?: ""
            // The listener runs after the next layout pass, when layoutMain has a real width, and
            // removes itself first so the resize happens once per bind. It measures the captured
            // strings, which are the same ones set just below.
            binding.layoutMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //重新计算宽度
                    val params = binding.tvStart.layoutParams
                    val endWidth = binding.tvEnd.paint.measureText(firstLineEndText).toInt()
                    // The end text is never allowed more than half the row. Example: width 1000,
                    // gap 54, end text 600 gives a cap of 500, so maxWidth is 446. A 300px start
                    // text keeps 300, and an 800px one is cut to 446.
                    val maxWidth = binding.layoutMain.width - ADDRESS_SPACE_WIDTH - min(endWidth, binding.layoutMain.width/2)
                    params.width = min(binding.tvStart.paint.measureText(firstLineText).toInt(), maxWidth)
                    binding.tvStart.layoutParams = params
                }
            })
            binding.tvStart.text = firstLineText
            binding.tvEnd.text = firstLineEndText
            //第二行
            val secondLineText = data.order?.detail?.secondText ?: ""
            val secondLineEndText = data.order?.detail?.extra ?: ""
            // The same one-shot resize is applied to the second line, with tvSecondary as the end
            // text.
            binding.layoutSecond.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutSecond.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //重新计算宽度
                    val params = binding.tvSecond.layoutParams
                    val endWidth = binding.tvSecondary.paint.measureText(secondLineEndText).toInt()
                    val maxWidth = binding.layoutSecond.width - ADDRESS_SPACE_WIDTH - min(endWidth, binding.layoutSecond.width/2)
                    params.width = min(binding.tvSecond.paint.measureText(secondLineText).toInt(), maxWidth)
                    binding.tvSecond.layoutParams = params
                }
            })
            binding.tvSecond.text = data.order?.detail?.secondText
            binding.tvSecondary.text = secondLineEndText
            binding.tvPrice.text = TextUtil.styledText(
                data.order?.price?.text,
                17,
                R.color.color_FA6528.getColorById(),
                true
            )
            binding.btnInvite.text = data.order?.badge?.text
            //如果非第一个则设置上边距为0
            binding.root.layoutParams = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                if(position > 0) {
                    topMargin = 0
                } else
                    topMargin = R.dimen._10_dp.getDimenPixelSize()
            }
            // A null tag list becomes an empty copy, so tags from a previous order are cleared.
            binding.tagsView.setTags(ArrayList(data.order?.tags ?: emptyList()))
            // The tag shows only when the flag is explicitly true. A null order, tag or flag takes
            // the else branch, which hides it and uses 15dp instead of 25dp for layoutTag's top
            // margin, changed in place.
            if(data.order?.topRightTag?.isShow == true){
                (binding.layoutTag.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = R.dimen._25_dp.getDimenPixelSize()
                }
                binding.tvTopRightTag.visibility = View.VISIBLE
                val startColor = data.order?.topRightTag?.startColor
                val endColor = data.order?.topRightTag?.endColor
                val defaultColor = R.color.color_FEF2E9
                // The same default resource color is passed as the fallback for both gradient
                // ends.
                val startColorDrawable = startColor.parseColorOrDefaultRes(defaultColor)
                val endColorDrawable = endColor.parseColorOrDefaultRes(defaultColor)

                val topLeftRadius = R.dimen._16_dp.getDimenPixelSize().toFloat()
                val bottomLeftRadius = R.dimen._8_dp.getDimenPixelSize().toFloat()
                binding.tvTopRightTag.text = data.order?.topRightTag?.text
                binding.tvTopRightTag.setTextColor(data.order?.topRightTag?.textColor.parseColorOrDefaultRes(R.color.color_white))
                // A new drawable is built on each bind, so no row shares background state with
                // another. The gradient runs left to right.
                binding.tvTopRightTag.background = GradientDrawable()
                    .applyGradientCorners4(
                        startColorDrawable,
                        endColorDrawable,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        0f, topLeftRadius, 0f, bottomLeftRadius,
                    )
            }else{
                binding.tvTopRightTag.visibility = View.GONE
                (binding.layoutTag.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = R.dimen._15_dp.getDimenPixelSize()
                }
            }
            bindClickListeners(data)
        }

        /**
         * Listeners are replaced on every bind so their closures capture the current data. A fast
         * repeat click returns before both the callback and the tracking call.
         */
        private fun bindClickListeners(data: SFCHomeCard.OrderCard) {
            binding.btnInvite.setOnClickListener {
                if (ClickThrottle.isFastClick()) return@setOnClickListener
                // cheatModel is read from the button at click time, not at bind time.
                inviteBlock.invoke(data.order, binding.btnInvite.cheatModel)
                OmegaTracker.getInstance().trackEvent("hh_sfc_ordercard_invite_ck", trackParams(data));
            }
            binding.root.setOnClickListener {
                if (ClickThrottle.isFastClick()) return@setOnClickListener
                cardClickBlock.invoke(data.order)
                OmegaTracker.getInstance().trackEvent("hh_sfc_ordercard_ck", trackParams(data))
            }
        }

    }
}
