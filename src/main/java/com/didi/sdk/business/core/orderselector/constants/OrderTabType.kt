package com.didi.sdk.business.core.orderselector.constants

/** The order hall's tabs (OrderTabConfig); each has its page and view model factories. */
enum class OrderTabType {
    HH_SELECTOR
}
