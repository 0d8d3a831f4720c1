/*
 * Keeps key-value data in MMKV opened in multi-process mode, behind the StorageApi.Storage
 * interface. On construction it copies the same-named SharedPreferences into MMKV and then clears
 * that source. Writes always go under SharedPreferencesStorage.encodeKey(key), and strings also
 * pass through encodeValue. Reads try the encoded key first and fall back to the raw key, so
 * entries still under raw keys stay readable. Objects are Java-serialized, Base64-encoded and
 * stored through putString/getString, so they share the string key and value encoding.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import fp.StorageLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Type

class MmkvStorage : StorageApi.Storage {
    /**
     * Passed to every StorageLog.logError call and to the SharedPreferencesStorage built for the
     * import.
     */
    private val mSystemLog: Boolean
    private val mStorage: MMKV

    constructor(
        name: String,
        context: Context,
        // 是否是系统log
        systemLog: Boolean
    ) {
        // Must be set before importSharedPreferences runs below, since that method reads it.
        mSystemLog = systemLog
        // The ID is the given name, so every instance with the same name opens the same MMKV data
        // across processes.
        mStorage = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
        importSharedPreferences(mStorage, name, context)
    }

    override fun clear() {
        mStorage.clear()
    }

    // Values are read from the encoded key first, falling back to the raw key
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The raw-key read runs first and becomes the default of the encoded-key read. If the raw
        // key holds true and the encoded key is absent, the result is true. If both exist, the
        // encoded value wins. Nothing is migrated here, unlike getString.
        return mStorage.getBoolean(
            SharedPreferencesStorage.encodeKey(key),
            mStorage.getBoolean(key, defValue)
        )
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mStorage.getFloat(SharedPreferencesStorage.encodeKey(key),
            mStorage.getFloat(key, defValue)
        )
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return mStorage.getInt(SharedPreferencesStorage.encodeKey(key),
            mStorage.getInt(key, defValue)
        )
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mStorage.getLong(
            SharedPreferencesStorage.encodeKey(key),
            mStorage.getLong(key, defValue)
        )
    }

    override fun getString(key: String?, defValue: String?): String? {
        var defValue= defValue
        val tempKey: String = SharedPreferencesStorage.encodeKey(key)
        // containsKey encodes its argument again, so this is true when tempKey itself or its
        // re-encoded form is stored.
        if (containsKey(tempKey)) {
            val value: String? = mStorage.getString(tempKey, null)
            if (value != null) {
                // If decoding yields null, the caller's defValue is returned unchanged.
                val dString: String? = SharedPreferencesStorage.decodeValue(value)
                if (dString != null) {
                    defValue = dString
                }
            }
        } else if (containsKey(key)) {
            // Entry stored under the raw key: move it to the encoded key
            val v: String? = mStorage.getString(key, null)
            // Deletes both key forms. putString then rewrites the value under the encoded key with
            // encodeValue applied. v is returned as it was stored, without decoding.
            remove(key)
            putString(key, v)
            if (v != null) {
                defValue = v
            }
        }
        return defValue
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }
        var outStream: ByteArrayOutputStream? = null
        var os: ObjectOutputStream? = null
        try {
            outStream = ByteArrayOutputStream()
            // writeObject throws for values that are not Serializable. The catch below logs this,
            // and nothing is stored.
            os = ObjectOutputStream(outStream)
            os.writeObject(value)
            os.flush()
            val data: ByteArray = outStream.toByteArray()
            // Uses the same Base64 flag that getObject decodes with.
            putString(key, Base64.encodeToString(data, Base64.DEFAULT))
        } catch (ex: Exception) {
            StorageLog.logError(
                TAG,
                "MmkvStorage Failed to putObject($key)",
                ex,
                mSystemLog
            )
        } finally {
            // Both streams are closed whether or not the write succeeded. They may still be null
            // if construction threw.
            outStream.closeQuietly()
            os.closeQuietly()
        }
    }

    override fun getObject(key: String?, defaultValue: Any?): Any? {
        var iStream: ObjectInputStream? = null
        try {
            // getString handles both key forms and value decoding. A missing or empty string
            // yields defaultValue.
            val v: String? = getString(key, null)
            if (TextUtils.isEmpty(v)) {
                return defaultValue
            }
            val data: ByteArray = Base64.decode(v, Base64.DEFAULT) ?: return defaultValue
            iStream = ObjectInputStream(ByteArrayInputStream(data))
            // Failures such as unknown classes or corrupt data are caught below, logged, and
            // return defaultValue.
            return iStream.readObject()
        } catch (e: Exception) {
            StorageLog.logError(
                "MmkvStorage",
                "Failed to getObject($key)",
                e,
                mSystemLog
            )
        } finally {
            iStream.closeQuietly()
        }
        return defaultValue
    }

    fun importSharedPreferences(
        mmkv: MMKV,
        name: String,
        context: Context
    ) {
        val spStorage = SharedPreferencesStorage(name, context, false, mSystemLog)
        // Imported entries keep the keys they had in SharedPreferences, which is why the readers
        // fall back to raw keys.
        mmkv.importFromSharedPreferences(spStorage.preferences())
        spStorage.clear()
    }

    override fun containsKey(key: String?): Boolean {
        // True if either the encoded or the raw form of the key is present.
        return mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)
    }

    override fun putBoolean(key: String?, value: Boolean) {
        mStorage.putBoolean(
            SharedPreferencesStorage.encodeKey(key),
            value
        )
    }

    override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(
            SharedPreferencesStorage.encodeKey(key),
            value
        )
    }

    override fun putInt(key: String?, value: Int) {
        mStorage.putInt(
            SharedPreferencesStorage.encodeKey(key),
            value
        )
    }

    override fun putLong(key: String?, value: Long) {
        mStorage.putLong(
            SharedPreferencesStorage.encodeKey(key),
            value
        )
    }

    override fun putString(key: String?, value: String?) {
        mStorage.putString(
            SharedPreferencesStorage.encodeKey(key),
            SharedPreferencesStorage.encodeValue(value)
        )
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value != null) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), value)
        } else {
            // A null value deletes only the encoded key, not a raw-key entry.
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The class given to decodeParcelable is derived from defValue through TypeResolver.
        val type: Type = TypeResolver.resolveType(defValue)
        val tempKey: String = SharedPreferencesStorage.encodeKey(key)
        return if (mStorage.containsKey(tempKey)) {
            mStorage.decodeParcelable(tempKey, TypeResolver.getRawType(type) as Class<out Parcelable>) as Parcelable
        } else {
            // A raw-key entry is read but not moved. When neither form exists, the result is null
            // rather than defValue.
            if (mStorage.containsKey(key)) mStorage.decodeParcelable(
                key,
                TypeResolver.getRawType(type) as Class<out Parcelable>
            ) as Parcelable else null
        }
    }

    /**
     * Each Chain variant delegates to its plain put and returns this, so calls can be chained.
     */
    override fun putBooleanChain(key: String?, value: Boolean): StorageApi.Storage {
        putBoolean(key, value)
        return this
    }

    override fun putFloatChain(key: String?, value: Float): StorageApi.Storage {
        putFloat(key, value)
        return this
    }

    override fun putIntChain(key: String?, value: Int): StorageApi.Storage {
        putInt(key, value)
        return this
    }

    override fun putLongChain(key: String?, value: Long): StorageApi.Storage {
        putLong(key, value)
        return this
    }

    override fun putStringChain(key: String?, value: String?): StorageApi.Storage {
       putString(key, value)
        return this
    }

    override fun putParcelableChain(key: String?, value: Parcelable?): StorageApi.Storage {
        putParcelable(key, value)
        return this
    }

    override fun putObjectChain(key: String?, value: Any?): StorageApi.Storage {
        putObject(key, value)
        return this
    }

    override fun remove(key: String?) {
        // Removes both the raw and the encoded form, so a later read finds neither.
        mStorage.remove(key).remove(SharedPreferencesStorage.encodeKey(key)).commit()
    }

    override fun commit(callback: StorageApi.Storage.CommitCallback?) {
        // MMKV stores values at put time, so this only reports true to the callback. A null
        // callback does nothing.
        callback?.onResult(true)
    }

    companion object {
        /**
         * Used by putObject's log. getObject passes the same text as a literal.
         */
        private const val TAG = "MmkvStorage"
    }
}
