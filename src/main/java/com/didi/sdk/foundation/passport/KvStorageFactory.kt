/*
 * Supplies a KvStorage as a no-argument function, calling KvStorage.getInstance() on each invoke
 * without caching.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.KvStorage

internal object KvStorageFactory : () -> KvStorage {
    override fun invoke(): KvStorage = KvStorage.getInstance()
}
