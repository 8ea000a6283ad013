package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * One cached order of the trip recording and the seconds its recording still runs.
 */
class ServingRecordCacheModel(var orderInfo: NOrderInfo, var duration: Long) {

    /** Takes the refreshed order; true when its recording flag changed. */
    fun updateOrderInfo(order: NOrderInfo): Boolean {
        val changed = orderInfo.mRecordInfo?.flag != order.mRecordInfo?.flag
        orderInfo = order
        return changed
    }

    /** Sets the seconds left after a countdown step. */
    fun reduceDuration(remaining: Long) {
        duration = remaining
    }
}
