/*
 * Keeps the business config in one cache that both the exposed BizServerConfig and the raw JSON
 * getter read. The cache is filled from the back end only when refresh is called, so before the
 * first successful response readers see the cache's starting contents.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.config.BizServerConfig
import com.didi.sdk.business.config.BizServerConfigCache
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 服务端业务配置：启动时从服务端拉取（[refresh]），经 [getBizServerConfig] 读取
 */
class ConfigServiceManager private constructor() {

    private val cache = BizServerConfigCache()
    /**
     * Built over the same cache instance that refresh updates.
     */
    private val bizServerConfig = object : BizServerConfig(cache) {}

    fun getBizServerConfig(): BizServerConfig = bizServerConfig

    /** The whole held config as JSON text. */
    fun getConfigValue(): String = cache.raw()

    /** Fetches the config from the back end; a failed request keeps the held one. */
    fun refresh() {
        BizServerConfigBiz.requestConfig(object : NetRequestCallback<BizServerConfigBiz.BizConfigResponse> {
            override fun onReceiveResponse(url: String?, response: BizServerConfigBiz.BizConfigResponse?) {
                // Only a response with errno 0 and non-null data reaches the cache; a non-zero
                // errno or missing data is dropped without logging.
                if (response?.errno == 0 && response.data != null) cache.update(response.data)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                // Errors are only logged; the cache keeps its previous contents.
                ApiLogManager.getLogger().error("ConfigServiceManager", "biz config not loaded: ${response?.errmsg}")
            }
        })
    }

    companion object {
        private val INSTANCE = ConfigServiceManager()

        @JvmStatic
        fun getInstance(): ConfigServiceManager = INSTANCE
    }
}
