package com.didi.sdk.business.core.orderselector.constants

/** The page operation that asked for the order list. */
enum class OperationType {
    FIRST_IN,
    PULL_TO_REFRESH,
    AUTO_REFRESH,
    SORT_TYPE_CHANGED,
    PULL_TO_LOAD_MORE,
    ORDER_GRAB_FAIL
}
