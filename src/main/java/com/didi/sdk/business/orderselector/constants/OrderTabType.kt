package com.didi.sdk.business.orderselector.constants

/** The order hall's tab types under this package's name: the same enum as the core package's. */
typealias OrderTabType = com.didi.sdk.business.core.orderselector.constants.OrderTabType
