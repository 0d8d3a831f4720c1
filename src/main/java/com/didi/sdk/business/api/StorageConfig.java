/*
 * An immutable settings bundle for building key-value stores: each value is fixed at construction
 * and only read through its getter.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** How key-value stores are made: the context, debug flag, backend type (2 = MMKV) and the prefs flag. */
public final class StorageConfig {
    private final Context context;
    private final boolean debug;
    private final int storageType;
    private final boolean sharedPreferencesFlag;

    /**
     * Nothing is checked: a null context or any storage type number is stored as given.
     */
    public StorageConfig(Context context, boolean debug, int storageType, boolean sharedPreferencesFlag) {
        this.context = context;
        this.debug = debug;
        this.storageType = storageType;
        this.sharedPreferencesFlag = sharedPreferencesFlag;
    }

    public Context getContext() {
        return context;
    }

    public boolean getDebug() {
        return debug;
    }

    public int getStorageType() {
        return storageType;
    }

    public boolean getSharedPreferencesFlag() {
        return sharedPreferencesFlag;
    }
}
