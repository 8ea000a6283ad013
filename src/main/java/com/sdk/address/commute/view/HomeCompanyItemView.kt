package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/** A home or company row: its address, or a prompt to set one; a click sets it or opens its menu. */
class HomeCompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    interface Listener {
        fun onClickToSet(itemType: Int)
        fun onClickMenu(itemType: Int)
    }

    private var poi: RpcCommonPoi? = null
    private var itemType = 0

    init {
        setPoi(null)
    }

    fun setListener(itemType: Int, listener: Listener) {
        this.itemType = itemType
        setPoi(poi)
        setOnClickListener { if (poi == null) listener.onClickToSet(this.itemType) else listener.onClickMenu(this.itemType) }
    }

    fun setPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        text = poi?.displayName ?: context.getString(
            if (itemType == 4) R.string.set_company_address else R.string.set_home_address
        )
    }
}
