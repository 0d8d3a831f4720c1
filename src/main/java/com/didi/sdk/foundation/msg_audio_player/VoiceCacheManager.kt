/*
 * One instance per process keeps three concurrent stores keyed by URL: load states, URLs whose
 * save failed, and bytes kept in memory. Disk files sit in msg_voice under the cache folder, named
 * by the MD5 hex of the URL, so the same URL always maps to the same file. A successful save
 * clears the URL's error mark, and a later failed save sets it again.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.tools.utils.ktx.AppGlobals
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * The message voices on disk, one file per URL under the app's cache folder, and the URLs being
 * fetched. A URL whose answer could not be stored is marked as an error.
 */
class VoiceCacheManager private constructor() {
    private val loading = ConcurrentHashMap<String, Int>()
    private val errors = ConcurrentHashMap.newKeySet<String>()
    private val memory = ConcurrentHashMap<String, ByteArray>()

    /** True while the URL is marked as loading. */
    fun isPlaying(url: String?): Boolean = url != null && loading.containsKey(url)

    /**
     * Memory is checked first, then whether the file exists on disk.
     */
    fun isCached(url: String?): Boolean = url != null && (memory.containsKey(url) || fileFor(url).isFile)

    /**
     * Returns the path the file would have, whether or not it exists yet.
     */
    fun getCachePath(url: String?): String? = url?.let { fileFor(it).absolutePath }

    fun markLoading(url: String?, state: Int) {
        if (url != null) loading[url] = state
    }

    fun clearLoading(url: String?) {
        if (url != null) loading.remove(url)
    }

    fun hasError(url: String?): Boolean = url != null && errors.contains(url)

    /** Writes the voice to its file; with memoryCache it is also kept in memory. Empty data is an error. */
    fun saveToCache(url: String?, data: ByteArray?, memoryCache: Boolean) {
        if (url == null) return
        if (data == null || data.isEmpty()) {
            errors.add(url)
            return
        }
        try {
            val file = fileFor(url)
            file.parentFile?.mkdirs()
            file.writeBytes(data)
            errors.remove(url)
            if (memoryCache) memory[url] = data
        } catch (e: Exception) {
            errors.add(url)
        }
    }

    private fun fileFor(url: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        // Each byte becomes two lowercase hex digits, a byte of -1 giving ff, so the 16-byte
        // digest yields a 32-character name.
        val name = digest.joinToString("") { "%02x".format(it) }
        return File(File(AppGlobals.get().cacheDir, "msg_voice"), name)
    }

    companion object {
        private val INSTANCE = VoiceCacheManager()

        @JvmStatic
        fun getInstance(): VoiceCacheManager = INSTANCE
    }
}
