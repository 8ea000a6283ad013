package quavara

import com.didi.sdk.business.api.StorageApi

/**
 * Makes the key-value storage of a name; systemLog sends its log lines to the system log.
 */
interface StorageFactory {
    fun createStorage(name: String): StorageApi.Storage

    fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage
}
