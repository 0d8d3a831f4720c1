/*
 * Tests the card template loader against a local HTTP server. Templates registered before the
 * application starts are preloaded into the cache, and a feed download fetches each url once and
 * skips cards already on disk. The disk cache is then trimmed and cleared. The companion's lazily
 * started server records every query string in queries, which the tests read to see what was
 * requested. The class runs under a plain Application unless a test names OneCardApp.
 */
package com.didi.casper.core

import android.app.Application
import com.didi.casper.core.business.CardIdSelector
import com.didi.casper.core.business.downloadCardsInScope
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import com.didi.casper.core.loader.cache.CALoaderDiskCache
import com.didi.casper.core.loader.cache.clearCoroutine
import com.didi.casper.core.loader.cache.removeExpiredDataCoroutine
import com.peltelin.driver.app.HHDriverApplication
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files

/** Card templates: preloaded from the start, fetched once per url for a feed, and the disk cache trimmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasperCardsTest {

    /** The program's Application, with one card template on offer before it starts. */
    class OneCardApp : HHDriverApplication() {
        override fun onCreate() {
            // Registering before super.onCreate puts the card in place by the time the
            // application's startup preload runs.
            CACasperLoader.register("start_card", templateUrl)
            super.onCreate()
        }
    }

    @Test
    @Config(application = OneCardApp::class)
    fun startPreloadsTheTemplates() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "casper/start_card")
        // The preload runs in the background, so the test polls every 20 ms, for up to 5 seconds,
        // until the file appears.
        val end = System.currentTimeMillis() + 5000
        while (!file.isFile && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("template", file.readText())
        // A startup preload marks its request with download_source=1.
        assertTrue(queries.contains("download_source=1"))
    }

    @Test
    fun feedDownloadsEachUrlOnceAndSkipsCachedCards() {
        // CardIdSelector gives a card's cardId, here c1.
        assertEquals("c1", CardIdSelector(CACasperCardModel(cardId = "c1")))
        // A fresh temporary directory keeps cache files from other tests from counting as cached.
        CACasperCache.cacheDir = Files.createTempDirectory("casper").toFile()
        CACasperLoader.register("A", templateUrl)
        CACasperLoader.register("B", templateUrl)
        CACasperLoader.register("C", templateUrl)
        // C's cache file is written beforehand, so the feed skips C.
        CACasperCache.fileFor("C")!!.writeText("old")
        val cards = listOf(
            CACasperCardModel(id = "A", url = "u1", params = mapOf("download_source" to 0, "k" to "v")),
            CACasperCardModel(id = "B", url = "u1"),
            CACasperCardModel(id = "C", url = "u2"),
        )
        // Clearing leaves only the requests made by the download below.
        queries.clear()

        val files = runBlocking { downloadCardsInScope(cards) }

        // A and B share url u1, so only A is downloaded and B is never cached. C is already on
        // disk, so the result holds A's file alone.
        assertEquals(listOf(CACasperCache.fileFor("A")), files)
        // A's download_source of 0 is sent as 1, next to k=v. Splitting and sorting the pairs
        // makes the check ignore parameter order.
        assertEquals(listOf("download_source=1&k=v"), queries.map { it.split('&').sorted().joinToString("&") })
        assertFalse(CACasperCache.isCached("B"))
    }

    @Test
    fun cleanupHalvesAnOverfullCacheAndClearDeletesIt() {
        val dir = Files.createTempDirectory("casper").toFile()
        // Eleven entries, each one second newer than the one before, give the trim a clear age
        // order.
        val entries = (0 until 11).map { i ->
            File(dir, "e$i").apply { writeText("x"); setLastModified(1_000_000_000_000L + i * 1000L) }
        }
        // The limit of 10 is below the 11 entries, so cleanup has to remove some.
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(dir.path, 10, Long.MAX_VALUE))

        // removeExpiredDataCoroutine returns a function that runs with the coroutine scope. On a
        // directory it returns Unit.
        assertEquals(Unit, runBlocking { removeExpiredDataCoroutine(cache)(this) })
        // The five oldest entries, e0 to e4, are gone, and the six newer ones stay.
        assertEquals(entries.drop(5), entries.filter { it.exists() })

        val notADir = File(dir, "e10").path
        // A path to a file instead of a directory gives null.
        assertNull(runBlocking { removeExpiredDataCoroutine(CALoaderDiskCache(CALoaderDiskCache.Config(notADir, 10, 0)))(this) })

        // clear reports true and removes the cache directory itself.
        assertTrue(runBlocking { clearCoroutine(cache)(this) })
        assertFalse(dir.exists())
    }

    companion object {
        /**
         * The list is synchronized because the server's handler adds to it from its own threads
         * while tests read and clear it.
         */
        val queries: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        /** A template server on this machine's loopback, answering every path with "template". */
        val templateUrl: String by lazy {
            // Port 0 lets the system pick a free port, which is read back for the url. Being lazy,
            // the server starts once, on first use.
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                queries.add(exchange.requestURI.rawQuery.orEmpty())
                val body = "template".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            "http://localhost:${server.address.port}/card"
        }
    }
}
