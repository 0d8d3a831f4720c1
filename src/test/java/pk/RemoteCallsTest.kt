/*
 * Before each test, starts an OkHttp MockWebServer on loopback and points the base host in
 * HostProvider at it, so the carpool travel API, PoiService and an RPC service from
 * RpcServiceFactory all send to it. Each test queues one canned answer, takes the recorded request
 * to check its path, body or headers, and then waits for the callback. Callbacks are posted to the
 * main looper, which Robolectric pauses, so awaitMain keeps draining it until an answer appears.
 */
package pk

import android.os.Looper
import app.parkline.EndParkLineResponse
import app.poi.PoiService
import com.didi.loc.btclient.btinfo.RecoderInfoResponse
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recorder.RequestRecorderInfoService
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** Carpool travel calls, the end-park-line RPC and the recorder-info RPC, against a local server. */
@RunWith(RobolectricTestRunner::class)
class RemoteCallsTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Requests that take their host from KEY_BASE now reach the mock server; tearDown sets it
        // back to null before the server shuts down.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, server.url("/").toString())
    }

    @After
    fun tearDown() {
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, null)
        server.shutdown()
    }

    /**
     * Waits up to ten seconds, and the !! turns a timeout into a test failure instead of a null
     * request.
     */
    private fun take(): RecordedRequest = server.takeRequest(10, TimeUnit.SECONDS)!!

    /**
     * Polls the supplier for up to ten seconds. Each round it idles the paused main looper and
     * sleeps 20 ms, and at the end it returns whatever the supplier holds, possibly null.
     */
    private fun <T> awaitMain(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 10000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result()
    }

    /**
     * Keeps either the result or the exception in one field, so a test can check its type to tell
     * success from failure.
     */
    private class Rpc<T> : RpcService.Callback<T> {
        var answer: Any? = null
        override fun onSuccess(result: T) { answer = result }
        override fun onFailure(exception: IOException) { answer = exception }
    }

    @Test
    fun beginTravelPostsTripAndMicState() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        var answer: Any? = null
        SfcTravelApi().beginTravel("t1", 1, object : NetRequestCallback<SFCBeginTravelResponse> {
            override fun onReceiveResponse(url: String?, response: SFCBeginTravelResponse?) { answer = response }
            override fun onReceiveError(url: String?, response: BaseNetResponse?) { answer = "error" }
        })
        val request = take()
        assertTrue(request.path, request.path!!.contains("dBeginTravel"))
        val body = request.body.readUtf8()
        // Only the presence of each form field is checked, so lat= just confirms that a latitude
        // is sent.
        listOf("travel_id=t1", "mic_status=0", "confirm_travel=1", "lat=").forEach { assertTrue(body, body.contains(it)) }
        assertTrue(awaitMain { answer } is SFCBeginTravelResponse)
    }

    @Test
    fun endParkLineSendsQueryAndBody() {
        server.enqueue(MockResponse().setBody("{}"))
        val poi = PoiService.getInstance(app)
        poi.initService(server.url("/").toString())
        val cb = Rpc<EndParkLineResponse>()
        poi.fetchEndParkLine(mapOf("oid" to "1"), mapOf("k" to "v"), cb)
        val request = take()
        // The first map becomes the query string and the second map the form body.
        assertEquals("/mapapi/endparkline?oid=1", request.path)
        assertTrue(request.body.readUtf8().contains("k=v"))
        assertTrue(awaitMain { cb.answer } is EndParkLineResponse)
    }

    @Test
    fun recorderInfoIsJsonWithTheFixedRid() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}"""))
        val service = RpcServiceFactory(app).create(RequestRecorderInfoService::class.java, server.url("/").toString())
        val cb = Rpc<RecoderInfoResponse>()
        service.sendRecorderInfo(mapOf("sn" to "1"), cb)
        val request = take()
        // This service sends the map as a JSON body rather than as a form.
        assertEquals("""{"sn":"1"}""", request.body.readUtf8())
        assertEquals("0000D001-0000-1000-8000-00805F9B34FB", request.getHeader("didi-header-rid"))
        assertEquals("ok", (awaitMain { cb.answer } as RecoderInfoResponse).errmsg)
    }
}
