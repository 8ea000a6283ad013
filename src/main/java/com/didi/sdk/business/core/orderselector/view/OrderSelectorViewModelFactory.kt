/*
 * Looks up, by order tab type, a builder that gets the tab's view model from a given owner, with
 * the map built on first use. Only HH_SELECTOR has an entry, so any other tab gives null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {
    interface Factory{
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder?

    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object :
                Factory {
                override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider keeps the instance in the owner's ViewModelStore, so
                    // repeated calls with the same owner return the same view model instead of a
                    // new one.
                    return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                }
            },
        )
    }

    fun createViewModel(
        tabType: OrderTabType,
        owner: ViewModelStoreOwner
    ): InstantOrderListViewModel? {
       return factories[tabType]?.create(owner)
    }
}
