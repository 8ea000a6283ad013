/*
 * Singleton that forwards each name to PrefsFactory.getPrefs, so repeated calls with one name
 * share the same cached storage object.
 */
package com.didi.sdk.business.api

/**
 * 按名字取键值存储，即 [PrefsFactory] 为每个名字建一次的那份
 */
class StorageProvider private constructor() {

    fun getStorage(name: String): StorageApi.Storage = PrefsFactory.getInstance().getPrefs(name)

    companion object {
        private val INSTANCE = StorageProvider()

        @JvmStatic
        fun getInstance(): StorageProvider = INSTANCE
    }
}
