/*
 * Declares the Storage interface: typed gets that each take a default value, plain puts, chained
 * puts, remove, clear and containsKey. commit takes a StorageApi.Storage.CommitCallback, while
 * StorageApi.Storage extends this interface, so each type names the other. Callers work only
 * against this interface and never see which backend holds the data.
 */
package com.didi.sdk.business.api;

import android.os.Parcelable;

/** The key-value storage contract the storage factories hand out. */
public final class StorageService {
    private StorageService() {
    }

    /** One named key-value store. */
    public interface Storage {
        void clear();

        boolean getBoolean(String key, boolean defValue);

        float getFloat(String key, float defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        String getString(String key, String defValue);

        Object getObject(String key, Object defaultValue);

        Parcelable getParcelable(String key, Parcelable defValue);

        boolean containsKey(String key);

        void putBoolean(String key, boolean value);

        void putFloat(String key, float value);

        void putInt(String key, int value);

        void putLong(String key, long value);

        void putString(String key, String value);

        void putObject(String key, Object value);

        void putParcelable(String key, Parcelable value);

        /**
         * Chained puts return a Storage so writes can be strung together, for example
         * s.putIntChain(k, 1).putLongChain(k2, 2L); StorageApi.Storage narrows the return type.
         */
        Storage putBooleanChain(String key, boolean value);

        Storage putFloatChain(String key, float value);

        Storage putIntChain(String key, int value);

        Storage putLongChain(String key, long value);

        Storage putStringChain(String key, String value);

        Storage putParcelableChain(String key, Parcelable value);

        Storage putObjectChain(String key, Object value);

        void remove(String key);

        /** Writes what is pending and tells the callback whether it worked. */
        void commit(StorageApi.Storage.CommitCallback callback);
    }
}
