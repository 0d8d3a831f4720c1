/*
 * Both calls carry the same url, msgId, priority and extInfo; only the voice differs, a file path
 * or raw bytes.
 */
package com.didi.sdk.foundation.msg_audio_player

/** Hears of a message voice that is ready to play: from the cache as a file, or just downloaded as bytes. */
interface DownloadTask {
    fun onCacheHit(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?)

    fun onDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
