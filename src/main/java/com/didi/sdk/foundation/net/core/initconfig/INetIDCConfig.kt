package com.didi.sdk.foundation.net.core.initconfig

/**
 * Interface for IDC configuration
 */
interface INetIDCConfig {
    /**
     * IDC name identifier
     */
    fun getIdcName(): String?

    /**
     * IDC URL endpoint
     */
    fun getIdcUrl(): String?

    /**
     * Check if IDC is enabled
     */
    fun isIdcEnabled(): Boolean
}
