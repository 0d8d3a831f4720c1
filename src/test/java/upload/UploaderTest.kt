/*
 * Runs an upload end to end against a local JDK HTTP server. An UploadTask with one form field and
 * one file is started through TransManager with an Uploader, and the body the server received is
 * compared with the task's own divider and part encoders. The manager's listener passes each
 * finished task to a queue that the test waits on. The server's reply status is kept in a
 * variable, so a second upload can be made to fail with 500.
 */
package upload

import com.anbase.downup.trans.TransManager
import com.anbase.downup.trans.TransTask
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** Multipart upload: form fields, then files, then the closing divider; the answer to the listener, an error status stops the task. */
@RunWith(RobolectricTestRunner::class)
class UploaderTest {

    @Test
    fun uploadsFieldsAndFilesAndReportsTheAnswer() {
        val bodies = ArrayBlockingQueue<ByteArray>(2)
        var status = 200
        // Port 0 lets the system pick a free port on the loopback address, which is read back
        // later for the URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Runs on the server's thread for each request: it stores the body and answers with the
        // current status and a small JSON body.
        server.createContext("/up") { exchange ->
            bodies.add(exchange.requestBody.readBytes())
            val answer = "{\"ok\":1}".toByteArray()
            exchange.sendResponseHeaders(status, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val file = File(app.cacheDir, "log.txt").apply { writeText("file-bytes") }
            val finished = ArrayBlockingQueue<TransTask>(2)
            val manager = TransManager(app).apply {
                setListener(object : TransManager.Listener {
                    override fun onProgress(task: TransTask, currentBytes: Long, totalBytes: Long) {}
                    override fun onFinished(task: TransTask) { finished.add(task) }
                })
            }
            val answers = mutableListOf<String>()
            val url = "http://localhost:${server.address.port}/up"
            val task = UploadTask(app, url).apply {
                addParam("a", "1")
                addFile("log", "log.txt", file.path, "text/plain")
                setListener { answers.add(it) }
            }
            manager.start(Uploader(app, manager, task))
            assertEquals(TransTask.STATUS_SUCCESS, finished.poll(5, TimeUnit.SECONDS)!!.status)
            val body = String(bodies.poll(1, TimeUnit.SECONDS)!!)
            // Expected order: a divider, then the encoded field a=1, then the divider that opens
            // the file part.
            val expectedStart = String(task.divider) + String(task.buildParamData("a", "1")) + String(task.divider)
            assertTrue(body.startsWith(expectedStart))
            assertTrue(body.contains("file-bytes"))
            // The body ends with the end divider after the file content.
            assertTrue(body.endsWith(String(task.endDivider)))
            assertEquals(listOf("{\"ok\":1}"), answers)

            // The handler reads this on its own thread for the next request; the first upload has
            // already finished, so it is unaffected.
            status = 500
            val failing = UploadTask(app, url).apply { addParam("a", "1") }
            manager.start(Uploader(app, manager, failing))
            assertEquals(TransTask.STATUS_FAILED, finished.poll(5, TimeUnit.SECONDS)!!.status)
            // The failing task records the HTTP status the server returned.
            assertEquals(500, failing.httpStatus)
        } finally {
            // The server is stopped with no delay even when an assertion fails, which frees the
            // port.
            server.stop(0)
        }
    }
}
