package com.didi.casper.core.business.view

import android.content.Context
import android.widget.FrameLayout

/** Holds one card's view in the feed and whether the card was last seen on screen. */
class CAFeedCardWrapperView(context: Context) : FrameLayout(context) {
    private var show = false

    fun isShow(): Boolean = show

    fun setShow(show: Boolean) {
        this.show = show
    }
}
