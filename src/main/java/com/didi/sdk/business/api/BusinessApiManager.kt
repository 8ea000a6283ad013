/*
 * Resolves named API urls through one shared provider that reads the server-fetched business
 * config at each lookup, not once at creation.
 */
package com.didi.sdk.business.api

/**
 * 业务接口的地址表：按名字取接口地址，取自服务端下发的业务配置
 */
class BusinessApiManager private constructor() {

    /** Looks a named API url up. */
    fun interface UrlProvider {
        fun getUrl(name: String?): String?
    }

    /**
     * A null name yields null without touching the config; any other name is passed on unchanged
     * as the config key.
     */
    private val urlProvider = UrlProvider { name ->
        name?.let { ConfigServiceManager.getInstance().getBizServerConfig().getConfigValue(it) }
    }

    fun getUrlProvider(): UrlProvider = urlProvider

    companion object {
        private val INSTANCE = BusinessApiManager()

        @JvmStatic
        fun getInstance(): BusinessApiManager = INSTANCE
    }
}
