/*
 * Holds one shared instance, created eagerly in the companion, which hands out a page-name
 * provider built once for the orderpage package.
 */
package orderpage

import com.didi.sdk.business.api.PageNameProvider

/**
 * 订单页业务：本模块页面的页面名
 */
class OrderPageBusinessService private constructor() {

    private val pageNameProvider = PageNameProvider.forPackage("orderpage", "order_page")

    fun getPageNameProvider(): PageNameProvider = pageNameProvider

    companion object {
        private val INSTANCE = OrderPageBusinessService()

        @JvmStatic
        fun getInstance(): OrderPageBusinessService = INSTANCE
    }
}
