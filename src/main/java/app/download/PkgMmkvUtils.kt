/*
 * Persists package download records as JSON strings in an MMKV store, keyed by each record's key.
 * initMmkv must run first: it initialises MMKV, opens the JSON store, migrates records left in the
 * older Parcelable store, then opens a debug store. Until then the store references are null, so
 * reads return null and writes do nothing. Records are serialised and parsed with Gson, and most
 * failures are logged or printed rather than thrown.
 */
package app.download

import android.text.TextUtils
import app.log.LogHelper2
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object PkgMmkvUtils {
    private const val TAG = "MMKVUtils"
    private var mmkvPkgJson: MMKV? = null

    @Deprecated(message = "由于老的存储Parcelable方式MMKV存在兼容性问题",
            replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson"))
    private var mmkvPkg: MMKV? = null

    var mmkvPkgDebug: MMKV? = null

    internal fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }

    internal fun getAllPkgs(): HashMap<String, UpdateBean.PkgsBean>? {
        // Returns null when the JSON store is not open; a key whose JSON cannot be parsed is
        // skipped because getPkg returns null for it.
        return mmkvPkgJson?.allKeys()?.let {
            hashMapOf<String, UpdateBean.PkgsBean>().apply {
                try {
                    it.map { key ->
                        getPkg(key)?.let { put(key, it) }
                    }
                } catch (e: Exception) {
                    LogHelper2.log("MMKVUtils getAllPkg 失败：", e)
                }
            }
        }
    }

    /**
     * key ->json
     */
    internal fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            // A record with an empty key is not stored, since its key is the MMKV key.
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val json: String = Gson().toJson(pkgsBean) ?: ""
                mmkvPkgJson?.encode(pkgsBean.key, json)
            }
        } catch (e: Exception) {
            LogHelper2.log("MMKVUtils putPkg 失败：", e)
        }
    }

    /**
     * Returns null on success, or the error message if any step throws.
     */
    internal fun initMmkv(): String? {
        try {
            MMKV.initialize(DownloadMgr.application())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            migrateData()
            /**
             * debug
             */
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return e.localizedMessage
        }
    }

    internal fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    private fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                return Gson().fromJson(json, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            LogHelper2.log("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }

    // Moves entries from the old Parcelable store into the JSON store
    private fun migrateData() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val keys = mmkvPkgJson?.allKeys()
        val oldKeys = mmkvPkg?.allKeys()
        // Migration runs only when the JSON store is empty and the old store holds keys, so data
        // already in the JSON store is never overwritten.
        if (keys.isNullOrEmpty() && !oldKeys.isNullOrEmpty()) {
            oldKeys.map {
                try {
                    mmkvPkg?.decodeParcelable(it, UpdateBean.PkgsBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.apply {
                    putPkg(this)
                    LogHelper2.log("transfer迁移成功：$this")
                }
            }
            // The old store is cleared after the copy, so entries that failed to decode are
            // dropped for good.
            mmkvPkg?.clearAll()
        }
    }
}
