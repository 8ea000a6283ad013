/*
 * Singleton holding one page-name provider, built for the cardpage package under card_page and
 * handed to every caller.
 */
package cardpage

import com.didi.sdk.business.api.PageNameProvider

/**
 * 卡片页业务：本模块页面的页面名
 */
class CardPageBusinessService private constructor() {

    private val pageNameProvider = PageNameProvider.forPackage("cardpage", "card_page")

    fun getPageNameProvider(): PageNameProvider = pageNameProvider

    companion object {
        private val INSTANCE = CardPageBusinessService()

        @JvmStatic
        fun getInstance(): CardPageBusinessService = INSTANCE
    }
}
