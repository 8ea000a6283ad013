package com.didi.sdk.business.core.orderselector.constants

/** The order list answer's errno values that the page tells apart; any other carries the online status. */
enum class ErrorCode(val code: Int) {
    SUCCESS(0),
    DISALLOW(2001)
}
