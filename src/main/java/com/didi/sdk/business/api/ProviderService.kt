/*
 * Singleton whose find returns null for every name, so any caller must carry on without a dialog
 * provider.
 */
package com.didi.sdk.business.api

/**
 * 具名弹窗提供者的查找处：应用未登记任何具名提供者，故按名称查找都没有结果
 */
class ProviderService private constructor() {

    fun find(name: String): DialogProviderRegistry.Provider? = null

    companion object {
        private val INSTANCE = ProviderService()

        @JvmStatic
        fun getInstance(): ProviderService = INSTANCE
    }
}
