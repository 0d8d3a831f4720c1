/*
 * Sits in the interceptor chain as a disk cache. A key's file name is the MD5 hex of the request
 * key. On a hit the whole file is read and returned. On a miss the request proceeds down the
 * chain, and a network response that has bytes is written to disk before that same response is
 * returned.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.hybrid.intercept.Interceptor2
import bc.LogUtil
import db.InterceptResponse
import zb.MimeUtil
import java.io.File
import java.security.MessageDigest

/**
 * The disk cache of H5 resources: answers from a cached file (type 3), else lets the chain load
 * the resource and stores what came from the network (type 2). Files live under dir (by default
 * the process's temporary folder, which on Android is the app's cache folder).
 */
class DownloadListener(
    private val dir: File = File(System.getProperty("java.io.tmpdir") ?: ".", "h5_resource_cache")
) : Interceptor2 {
    private val tag = "H5DiskCache"

    override fun intercept2(chain: Interceptor2.Chain): InterceptResponse? {
        val request = chain.request()
        val key = request.key
        // Requests without a key skip the cache, both reading and writing.
        if (key.isEmpty()) return chain.proceed(request)
        val file = File(dir, md5(key))
        if (file.isFile) {
            LogUtil.info(tag, "disk cache is hit $key")
            // The mime type is derived from the key, not from the file contents.
            return InterceptResponse(MimeUtil.getMimeType(key), "utf-8", file.readBytes(), InterceptResponse.TYPE_DISK_CACHE)
        }
        val response = chain.proceed(request)
        val bytes = response?.data
        if (response != null && response.type == InterceptResponse.TYPE_NETWORK && bytes != null) {
            try {
                dir.mkdirs()
                // Bytes are written to a .tmp file and then renamed, so the final name only
                // appears once the whole file is written.
                val tmp = File(dir, file.name + ".tmp")
                tmp.writeBytes(bytes)
                tmp.renameTo(file)
            } catch (e: Exception) {
                LogUtil.info(tag, "disk cache put failed: ${e.message}")
            }
        }
        return response
    }

    /**
     * Lowercase hex, two digits per byte of the 16-byte digest, so every name has 32 characters;
     * toByteArray encodes the key as UTF-8.
     */
    private fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
