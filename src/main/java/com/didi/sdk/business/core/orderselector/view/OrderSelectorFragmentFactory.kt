/*
 * Maps an order tab type to a builder that makes that tab's fragment, with the map built on first
 * use. Only HH_SELECTOR has an entry, so any other tab gives null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {
    interface Factory {
        fun create(): Fragment
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : Factory {
                override fun create(): InstantOrderListFragment {
                    return InstantOrderListFragment()
                }
            },
        )
    }

    /**
     * Each call builds a new InstantOrderListFragment for HH_SELECTOR rather than reusing an
     * earlier one.
     */
    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        return factories[tabType]?.create()
    }
}
