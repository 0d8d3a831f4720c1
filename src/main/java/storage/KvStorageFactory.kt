/*
 * Creates named key-value storages backed by MMKV or SharedPreferences, sharing one StorageConfig
 * held in the companion object. Each createStorage call first runs initIfNeeded, which builds a
 * default config unless initialize has already run. Initialize stores the config and starts MMKV
 * once, guarded by the mInit flag under a lock. The config's storage type then picks the backend
 * for each name.
 */
package storage

import android.os.Build
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import storagelog.StorageLogger

class KvStorageFactory : StorageFactory {

    override fun createStorage(name: String): StorageService.Storage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): StorageService.Storage {
        initIfNeeded()

        // Storage type 2 selects MMKV, any other type SharedPreferences
        return if (config.storageType == 2) {
            val storage = MmkvStorage(name, config.context.applicationContext, systemLog)
            StorageLogger.log(TAG, "create MmkvStorage: $name", systemLog)
            storage
        } else {
            val storage = SharedPreferencesStorage(
                name, config.context.applicationContext, config.sharedPreferencesFlag, systemLog
            )
            StorageLogger.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            storage
        }
    }

    companion object {
        private const val TAG = "KVStorageFactory"
        /**
         * This flag is volatile so the unlocked check in initIfNeeded sees a true written on
         * another thread; initialize rechecks it under its lock, so only the first config is kept.
         */
        @Volatile
        private var mInit = false
        lateinit var config: StorageConfig

        @JvmStatic
        fun createConfig(): StorageConfig {
            val app = BusinessContext.getInstance().app
            val debug = AppEnvironment.getInstance().isDebuggable
            val sdkInt = Build.VERSION.SDK_INT
            // Android 10 and 11 get type 1 (SharedPreferences), every other version type 2 (MMKV)
            val type = if (sdkInt != 29 && sdkInt != 30) 2 else 1
            return StorageConfig(app, debug, type, true)
        }

        private fun initIfNeeded() {
            if (!mInit) {
                initialize(createConfig())
            }
        }

        @JvmStatic
        @Synchronized
        fun initialize(config: StorageConfig) {
            if (mInit) {
                return
            }
            Companion.config = config
            // MMKV is initialized even when the config selects SharedPreferences, and the returned
            // root path is only logged.
            val path = MMKV.initialize(config.context.applicationContext)
            mInit = true
            StorageLogger.log(TAG, "KVStorageFactory mmkv init: $path", false)
        }
    }
}
