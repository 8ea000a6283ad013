package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity

/** The instant order tab's state, kept by the order hall's view-model store across its pages. */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelHolder {

    var sortType = 0
    var sortTypes: List<OrderSelectorSortType> = emptyList()
    var hasMore = false
    val orders = MutableLiveData<List<BroadOrder>>(emptyList())

    /** A list answer: replaces the orders, or adds the next page to them. */
    fun onOrderList(info: InstantOrderListResponse.OrderInfo, nextPage: Boolean) {
        val received = info.broadOrders.orEmpty()
        hasMore = info.hasMore
        sortType = info.sortType
        if (info.sortTypes.isNotEmpty()) sortTypes = info.sortTypes
        orders.value = if (nextPage) orders.value.orEmpty() + received else received
    }

    /** A grabbed order leaves the list. */
    fun removeOrder(order: BroadOrder) {
        orders.value = orders.value.orEmpty().filter { it.mOid != order.mOid }
    }
}
