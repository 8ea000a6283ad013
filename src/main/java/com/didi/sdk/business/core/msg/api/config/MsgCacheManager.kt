package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import java.util.concurrent.ConcurrentHashMap

/** The last full page of each message-centre tab, shown when a refresh fails. */
class MsgCacheManager private constructor() {

    private val pages = ConcurrentHashMap<Int, PagerInfo>()

    fun saveCache(tabType: Int, pagerInfo: PagerInfo?) {
        if (pagerInfo == null) pages.remove(tabType) else pages[tabType] = pagerInfo
    }

    fun getCache(tabType: Int): PagerInfo? = pages[tabType]

    companion object {
        private val INSTANCE = MsgCacheManager()

        @JvmStatic
        fun getInstance(): MsgCacheManager = INSTANCE
    }
}
