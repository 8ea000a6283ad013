/*
 * Supplies a fixed list of order tab types, holding only HH_SELECTOR.
 */
package ordertab

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderTabConfig {
    companion object {
        fun getTabTypes(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
