package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A message-centre list item's holder, as a MsgViewHolderFactory makes it. */
open class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
