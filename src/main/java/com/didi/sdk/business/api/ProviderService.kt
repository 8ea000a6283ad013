package com.didi.sdk.business.api

import java.util.concurrent.ConcurrentHashMap

/**
 * 具名弹窗提供者的登记处
 */
class ProviderService private constructor() {

    private val providers = ConcurrentHashMap<String, DialogProviderRegistry.Provider>()

    /**
     * A second provider under the same name replaces the first.
     */
    fun register(name: String, provider: DialogProviderRegistry.Provider) {
        providers[name] = provider
    }

    fun find(name: String): DialogProviderRegistry.Provider? = providers[name]

    companion object {
        private val INSTANCE = ProviderService()

        @JvmStatic
        fun getInstance(): ProviderService = INSTANCE
    }
}
