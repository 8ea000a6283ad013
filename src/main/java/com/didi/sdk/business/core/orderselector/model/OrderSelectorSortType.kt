package com.didi.sdk.business.core.orderselector.model

import com.google.gson.annotations.SerializedName

/** One way of sorting the order list, picked in OrderSortTypeDialog. */
class OrderSelectorSortType(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("name") val name: String? = null
) {
    /** The picker shows this. */
    override fun toString(): String = name ?: type.toString()
}
