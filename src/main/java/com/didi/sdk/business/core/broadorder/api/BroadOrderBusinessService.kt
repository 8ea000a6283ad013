/*
 * A single shared instance, built eagerly in the companion, hands every caller the same page-name
 * provider made for this module's package under the name broad_order.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.PageNameProvider

/**
 * 播单业务：本模块页面的页面名
 */
class BroadOrderBusinessService private constructor() {

    private val pageNameProvider = PageNameProvider.forPackage("com.didi.sdk.business.core.broadorder", "broad_order")

    fun getPageNameProvider(): PageNameProvider = pageNameProvider

    companion object {
        private val INSTANCE = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = INSTANCE
    }
}
