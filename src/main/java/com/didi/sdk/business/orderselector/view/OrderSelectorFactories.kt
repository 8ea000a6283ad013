/*
 * Supplies, when invoked, a map from order tab type to its selector view model, holding only the
 * HH_SELECTOR entry.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

internal object OrderSelectorFactories : () -> Map<OrderTabType, HhSelectorViewModel> {
    override fun invoke(): Map<OrderTabType, HhSelectorViewModel> {
        // Each call builds a new map with a new view model, so separate invocations do not share
        // instances.
        return mapOf(
            OrderTabType.HH_SELECTOR to HhSelectorViewModel()
        )
    }
}
