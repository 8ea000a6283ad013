/*
 * Shows the address under the map pin and one text row per recommended POI. Whichever POI was
 * shown last is kept as the address to confirm. bindAddressResult refills the rows, moves the card
 * to the dragging or shown state and tells the CardStateListener. The height sent with a state
 * change is measured at that moment. A row tap replaces the shown address and passes that POI to
 * the item-click listener.
 */
package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * The bottom card that confirms a destination: the address under the pin with the POIs around
 * it (picking one makes it the address to confirm) and the confirm button. Its state goes from
 * hidden to shown (or dragging, while the pin is dragged) when an address is bound.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A state change carries the old and new STATE_ constants and the card's full height;
     * onOffsetChanged gets 0 while dragging and 1 otherwise.
     */
    interface CardStateListener {
        fun onBottomCardStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onOffsetChanged(offset: Float)
    }

    private val nameView: TextView
    private val addressView: TextView
    private val poiList: LinearLayout
    private val confirmButton: View
    private var stateListener: CardStateListener? = null
    private var itemClickListener: SearchConfirmCard.ItemClickListener? = null
    private var confirmAddress: RpcPoi? = null
    private var state = STATE_HIDDEN

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        nameView = findViewById(R.id.confirm_guide_name)!!
        addressView = findViewById(R.id.confirm_guide_address)!!
        poiList = findViewById(R.id.confirm_guide_pois)!!
        confirmButton = findViewById(R.id.confirm_guide_destination)!!
    }

    /** The height the card takes when shown in full: its measured height at the parent's width. */
    val guideBestViewCardHeight: Int
        get() {
            // Measuring at the parent's exact width lets text wrap as it will on screen; with no
            // parent or a width of 0, the width is left unspecified.
            val width = (parent as? View)?.width ?: 0
            measure(
                if (width > 0) MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) else MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED
            )
            return measuredHeight
        }

    fun setBottomCardStateChangeListener(listener: CardStateListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: SearchConfirmCard.ItemClickListener?) {
        itemClickListener = listener
    }

    fun getConfirmAddress(): RpcPoi? = confirmAddress

    fun bindAddressResult(result: CommonAddressResult?, isDrag: Boolean) {
        // A null result clears the name, the address and the confirm address; the rows are then
        // emptied as well.
        show(result?.address)
        poiList.removeAllViews()
        result?.recommendPois?.forEach { poi ->
            val row = TextView(context)
            row.text = poi.base_info?.displayname ?: ""
            row.setOnClickListener {
                // Picking a row makes that POI the confirm address but keeps the rows, so another
                // can still be picked.
                show(poi)
                itemClickListener?.onItemClick(poi)
            }
            poiList.addView(row)
        }
        val newState = if (isDrag) STATE_DRAGGING else STATE_SHOWN
        // The listener hears only of a real change. Example: binding from HIDDEN (0) with isDrag
        // false sends (0, 1, height); a second such bind sends nothing here and only the offset
        // below.
        if (newState != state) {
            val old = state
            state = newState
            stateListener?.onBottomCardStateChanged(old, newState, guideBestViewCardHeight)
        }
        stateListener?.onOffsetChanged(if (isDrag) 0f else 1f)
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        confirmButton.isClickable = clickableAndEnable
        // The button is enabled only when there is an address to confirm, while clickable follows
        // the flag alone; binding does not recompute either value.
        confirmButton.isEnabled = clickableAndEnable && confirmAddress != null
    }

    private fun show(poi: RpcPoi?) {
        confirmAddress = poi
        nameView.text = poi?.base_info?.displayname ?: ""
        addressView.text = poi?.base_info?.address ?: ""
    }

    /**
     * The card is hidden until the first bind and then shown or dragging; nothing in this class
     * sets it back to hidden.
     */
    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_SHOWN = 1
        const val STATE_DRAGGING = 2
    }
}
