package com.didi.sdk.business.api

import quavara.QuavaRaFactory

/**
 * 按名字取键值存储，由 [QuavaRaFactory] 创建
 */
class StorageProvider private constructor() {

    fun getStorage(name: String): StorageApi.Storage = QuavaRaFactory().createStorage(name)

    companion object {
        private val INSTANCE = StorageProvider()

        @JvmStatic
        fun getInstance(): StorageProvider = INSTANCE
    }
}
