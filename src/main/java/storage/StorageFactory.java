/*
 * Opens a named store; the overload also takes a systemLog flag, and the one-argument form leaves
 * that choice to the implementer.
 */
package storage;

import com.didi.sdk.business.api.StorageService;

/**
 * Makes the named key-value stores; KvStorageFactory picks their backend.
 */
public interface StorageFactory {
    StorageService.Storage createStorage(String name);

    StorageService.Storage createStorage(String name, boolean systemLog);
}
