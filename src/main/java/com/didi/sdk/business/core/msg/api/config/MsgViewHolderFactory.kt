/*
 * Builds message view holders per view type and passes a Callback for count changes; the result
 * may be null.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface MsgViewHolderFactory {

    interface Callback {
        fun onCountChanged(msgCount: MsgCount,)
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int,callBack: Callback): MsgViewHolder?
}
