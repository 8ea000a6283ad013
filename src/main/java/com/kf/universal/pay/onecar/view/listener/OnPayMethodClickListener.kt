package com.kf.universal.pay.onecar.view.listener

/** Hears a tap on one pay method of the list, by its position. */
interface OnPayMethodClickListener {
    fun onPayMethodClick(position: Int)
}
