package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

/** The order hall tab's view model under this package's name: the instant order list's. */
typealias HhSelectorViewModel = InstantOrderListViewModel
