/*
 * A text view that records where and when the finger went down and came up on each press, tagged
 * with the order id last set. setOrderId drops the record when the id changes, so a touch made for
 * one order never travels with another.
 */
package com.didi.sdk.business.core.broadorder.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel

/**
 * An order's take/invite button that records how it was touched for its order.
 */
class CheatRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    /** The last touch of the current order, null until it is touched. */
    var cheatModel: BroadOrderCheatModel? = null
        private set
    private var orderId: String? = null

    fun setOrderId(orderId: String?) {
        // Only a different id clears the record; setting the same id again keeps the touch already
        // made.
        if (orderId != this.orderId) cheatModel = null
        this.orderId = orderId
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> cheatModel = BroadOrderCheatModel().apply {
                orderId = this@CheatRecordButton.orderId
                touchX = event.x
                touchY = event.y
                touchDownTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> cheatModel?.touchUpTime = event.eventTime
        }
        // Recording never consumes the event, so the normal click handling still runs.
        return super.onTouchEvent(event)
    }
}
