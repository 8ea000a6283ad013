/*
 * A LinearLayout that inflates a bottom confirm card and relays its events to one Listener. Card
 * state changes, drag offsets, item clicks and confirm-button clicks are passed on unchanged, and
 * are dropped while no listener is set. showBottomGuide makes this layout and the card visible,
 * binds the address and re-enables the confirm button, while hideBottomGuide hides only the card.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.address.address.confirm.search.card.SearchConfirmCard
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

class SearchBottomLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    interface Listener {
        fun onItemClick(poi: RpcPoi?)
        fun onConfirm(poi: RpcPoi?)
        fun onOffsetChanged(offset: Float)
        fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)
    }

    /**
     * Read when each event fires rather than captured in init, so a listener set after
     * construction still receives card events.
     */
    private var listener: Listener? = null

    private var solmeLioParam: PoiSelectParam<*, *>? = null

    private val bottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    init {
        // Inflating with this as root attaches the card here, which lets the findViewById below
        // find it.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        bottomGuideConfirmCard = findViewById(R.id.search_guide_confirm_layout)
        bottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.CardStateListener {
            override fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                listener?.onBottomCardStateChanged(oldState, newState, cardHeight)
            }

            override fun onOffsetChanged(offset: Float) {
                listener?.onOffsetChanged(offset)
            }
        })
        bottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination).setOnClickListener {
            // The address is read from the card at click time, so it reflects the most recent
            // bind.
            listener?.onConfirm(bottomGuideConfirmCard.getConfirmAddress())
        }
        bottomGuideConfirmCard.setItemClickListener(object : SearchConfirmCard.ItemClickListener {
            override fun onItemClick(poi: RpcPoi?) {
                listener?.onItemClick(poi)
            }
        })
    }

    fun setOnDestinationBottomLayoutListener(listener: Listener?) {
        this.listener = listener
    }

    fun setSolmeLioParam(solmeLioParam: PoiSelectParam<*, *>?) {
        this.solmeLioParam = solmeLioParam
    }

    fun hideBottomGuide() {
        // Only the card is hidden; this layout's own visibility is left unchanged.
        bottomGuideConfirmCard.visibility = GONE
    }

    fun showBottomGuide(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        visibility = VISIBLE
        bottomGuideConfirmCard.visibility = VISIBLE
        bottomGuideConfirmCard.bindAddressResult(commonAddressResult, isDrag)
        // Each show re-enables the confirm button, so an earlier disable does not carry over.
        setConfirmButtonClickableAndEnable(true)
    }

    fun getConfirmCardHeight(): Int {
        // Taken from laid-out bounds, so it is 0 until the card has been laid out.
        return bottomGuideConfirmCard.bottom - bottomGuideConfirmCard.top
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        bottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    val guideBestViewCardHeight: Int
        get() = bottomGuideConfirmCard.guideBestViewCardHeight
}
