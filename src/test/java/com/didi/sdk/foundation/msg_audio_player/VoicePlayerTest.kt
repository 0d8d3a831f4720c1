/*
 * Runs VoicePlayer against a local JDK HttpServer with one path serving three bytes and one
 * answering 404. What reaches the DownloadTask and the PlayVoiceListener is recorded as strings in
 * events. The latch is counted down on the first download or failure, which is how the tests wait
 * for the asynchronous download. Cache state is read from the VoiceCacheManager singleton, so the
 * cached and playing flags for a URL carry across calls.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Message voices by URL: an empty URL fails, a download is cached and handed on, a cached URL is a cache hit. */
@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    /**
     * Port 0 lets the system pick a free port, and base reads that port back after start.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/v.mp3") { ex ->
            ex.sendResponseHeaders(200, 3)
            ex.responseBody.use { it.write(byteArrayOf(1, 2, 3)) }
        }
        createContext("/missing.mp3") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        start()
    }
    private val base = "http://localhost:${server.address.port}"
    private val events = mutableListOf<String>()
    private val done = CountDownLatch(1)

    private val task = object : DownloadTask {
        override fun onCacheHit(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) {
            // In the m2 hit below, hit:m2:3:3, the first 3 is the priority playVoice passes when
            // none is given. The second 3 is the byte count of the cached file.
            events.add("hit:$msgId:$priority:${File(path!!).readBytes().size}")
        }

        override fun onDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            assertArrayEquals(byteArrayOf(1, 2, 3), data)
            events.add("downloaded:$msgId")
            done.countDown()
        }
    }

    private val failures = object : PlayVoiceListener {
        override fun onPlayFailed() {
            events.add("failed")
            done.countDown()
        }

        override fun onPlayVoice(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) = false

        override fun onPlayVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) = false
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun emptyUrlFails() {
        VoicePlayer(task).apply { setPlayVoiceListener(failures) }.playVoice(voiceUrl = "")
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun downloadIsCachedThenServedFromTheCache() {
        val url = "$base/v.mp3"
        val player = VoicePlayer(task)
        player.playVoice("m1", url)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(VoiceCacheManager.getInstance().isCached(url))
        // Once the download has been handed on, the URL is cached and no longer marked playing.
        assertFalse(VoiceCacheManager.getInstance().isPlaying(url))
        player.playVoice("m2", url)
        // The second call does not download again: it is served from the cache file through
        // onCacheHit.
        assertEquals(listOf("downloaded:m1", "hit:m2:3:3"), events)
    }

    @Test
    fun failedDownloadCanBeAskedForAgain() {
        val url = "$base/missing.mp3"
        VoicePlayer(task).apply { setPlayVoiceListener(failures) }.playVoice("m1", url)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // After a 404 the playing mark is cleared, which is what lets the same URL be asked for
        // again.
        assertFalse(VoiceCacheManager.getInstance().isPlaying(url))
        assertEquals(listOf("failed"), events)
    }
}
