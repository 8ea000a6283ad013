/*
 * Creates named key-value storages backed by MMKV or SharedPreferences, choosing by the
 * storageType of one StorageConfig shared through the companion by every instance. init stores
 * that config once and initialises MMKV. createStorage first calls ensureInitialized, which falls
 * back to createDefaultConfig if init was never called, so callers may skip init.
 */
package quavara

import android.os.Build
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import storagelog.StorageLog

/**
 * 按配置创建MMKV或SharedPreferences存储的工厂
 */
class QuavaRaFactory : StorageFactory {

    override fun createStorage(name: String): StorageApi.Storage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): StorageApi.Storage {
        ensureInitialized()
        // 存储类型 2 为 MMKV，其余为 SharedPreferences
        return if (config.storageType == 2) {
            val storage =
                MmkvStorage(name, config.application.applicationContext, systemLog)
            StorageLog.instance.log(TAG, "create MmkvStorage: $name", systemLog)
            storage
        } else {
            val storage = SharedPreferencesStorage(name, config.application.applicationContext, config.preferencesFlag, systemLog)
            StorageLog.instance.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            storage
        }
    }

    /**
     * The unlocked check is only a fast path; init checks mInit again under its lock, so
     * concurrent first calls initialise once.
     */
    private fun ensureInitialized() {
        if (!mInit) {
            init(createDefaultConfig())
        }
    }

    companion object {

        const val TAG = "QuavaRaFactory"
        /**
         * Reading this before init throws, which createStorage avoids through ensureInitialized.
         */
        lateinit var config: StorageConfig

        @Volatile
        private var mInit = false

        @JvmStatic
        @Synchronized
        fun init(config: StorageConfig) {
            // Later calls are ignored even with a different config, so the first config stays for
            // the process.
            if (!mInit) {
                QuavaRaFactory.config = config
                val log = "QuavaRaFactory mmkv init: " + MMKV.initialize(
                    config.application.applicationContext
                )
                mInit = true
            }
        }

        @JvmStatic
        fun createDefaultConfig(): StorageConfig {
            val context = AppProvider.getInstance().app
            val enable = AppEnvironment.getInstance().isDebuggable
            val api = Build.VERSION.SDK_INT
            // API 29 和 30 使用类型 1，其余使用类型 2
            val type = if (api == 29 || api == 30) {
                1
            } else {
                2
            }
            return StorageConfig(context, enable, type, true)
        }
    }
}
