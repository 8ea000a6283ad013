package com.didi.casper.core.base.protocol

import com.didi.casper.core.business.view.CAFeedCardWrapperView

/** Told when a card comes on screen. */
interface CACasperListener {
    fun onShow(cardWrapper: CAFeedCardWrapperView?)
}
