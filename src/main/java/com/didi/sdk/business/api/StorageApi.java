/*
 * Adds a Storage subtype whose chained puts return StorageApi.Storage, so a chain keeps this type
 * without casts. It also declares the CommitCallback that StorageService.Storage.commit takes, so
 * the two types refer to each other.
 */
package com.didi.sdk.business.api;

import android.os.Parcelable;

/** The storage contract under the name the storage implementations use; one with {@link StorageService}. */
public final class StorageApi {
    private StorageApi() {
    }

    /** Same store as {@link StorageService.Storage}; its chained puts return this type. */
    public interface Storage extends StorageService.Storage {
        /** Told whether a commit was written. */
        interface CommitCallback {
            void onResult(boolean success);
        }

        /**
         * Covariant override: the same put as in the parent, with only the return type narrowed.
         */
        @Override
        Storage putBooleanChain(String key, boolean value);

        @Override
        Storage putFloatChain(String key, float value);

        @Override
        Storage putIntChain(String key, int value);

        @Override
        Storage putLongChain(String key, long value);

        @Override
        Storage putStringChain(String key, String value);

        @Override
        Storage putParcelableChain(String key, Parcelable value);

        @Override
        Storage putObjectChain(String key, Object value);
    }
}
