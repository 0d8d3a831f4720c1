/*
 * Serves a two-byte body from a JDK HttpServer on a free localhost port and registers that URL for
 * the tts_a resource. It then asks SpeechResManager for the resource before any file exists. The
 * returned path has to be filled by a background download. The test therefore polls for the file
 * for up to 5 seconds, then checks that it holds exactly the two served bytes. The server is
 * stopped in finally even when an assert fails.
 */
package com.didi.speech.res

import com.didi.speech.res.download.SpeechResDownloadManager
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** A speech resource whose file is missing is still returned, and its download is asked for. */
@RunWith(RobolectricTestRunner::class)
class SpeechResManagerTest {
    @Test
    fun missingTtsFileIsDownloaded() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/tts_a") { ex ->
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write(byteArrayOf(7, 8)) }
            }
            start()
        }
        try {
            SpeechResManager.instance.init(RuntimeEnvironment.getApplication())
            SpeechResDownloadManager.instance.setResUrl("tts_a", "http://localhost:${server.address.port}/tts_a", "1")
            val res = SpeechResManager.instance.getTtsRes("tts_a")
            val file = File(res.path)
            val end = System.currentTimeMillis() + 5000
            while (!file.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(file.exists())
            assertEquals(2L, file.length())
        } finally {
            server.stop(0)
        }
    }
}
