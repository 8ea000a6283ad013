package com.didi.sdk.business.core.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListItem

/** The home list's parts. */
class HHHomeListAdapter {

    /** A home list item's holder: binds the item at its position. */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindData(itemData: HomeListItem.ItemData, position: Int) {
        }
    }
}
