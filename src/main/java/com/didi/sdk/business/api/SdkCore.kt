package com.didi.sdk.business.api

/** Holds the pay SDK's provider (SdkInitializer.setup hands it at start). */
class SdkCore private constructor() {
    @Volatile
    private var provider: SdkConfig.Provider? = null

    fun setConfig(provider: SdkConfig.Provider) {
        this.provider = provider
    }

    fun getConfig(): SdkConfig.Provider? = provider

    companion object {
        private val INSTANCE = SdkCore()

        @JvmStatic
        fun getInstance(): SdkCore = INSTANCE
    }
}
