/*
 * A single shared instance, created with the class, gives every caller the same page-name provider
 * made for this module's package under the name order_selector.
 */
package com.didi.sdk.business.core.orderselector.api

import com.didi.sdk.business.api.PageNameProvider

/**
 * 听单设置业务：本模块页面的页面名
 */
class OrderSelectorBusinessService private constructor() {

    private val pageNameProvider = PageNameProvider.forPackage("com.didi.sdk.business.core.orderselector", "order_selector")

    fun getPageNameProvider(): PageNameProvider = pageNameProvider

    companion object {
        private val INSTANCE = OrderSelectorBusinessService()

        @JvmStatic
        fun getInstance(): OrderSelectorBusinessService = INSTANCE
    }
}
