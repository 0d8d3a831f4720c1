/*
 * Loads the carpool choose-order page through the real request path against a MockWebServer, which
 * is bound to loopback on a free port and set as the base host. load starts the call, then polls
 * the loading LiveData while idling the main looper, until loading turns false or 10 seconds pass.
 * This way, results posted from background threads are seen before assertions run.
 */
package com.didi.sdk.business.core.sfc.chooseorder

import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.getSfcChooseOrderPage
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** The carpool choose-order page load, against a local server. */
@RunWith(RobolectricTestRunner::class)
class SfcChooseOrderPageTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * loading is set to true first so the wait loop can tell when the request has finished. The 20
     * ms sleep gives background threads time to run between idles.
     */
    private fun load(vm: SFCChooseOrderViewModel) {
        vm.loading.value = true
        runBlocking { vm.getSfcChooseOrderPage("t1") }
        val end = System.currentTimeMillis() + 10000
        while (vm.loading.value == true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Success posts the page and ends loading. The recorded request must hit the choose-order
     * endpoint and carry travel_id=t1 in its body.
     */
    @Test
    fun pageIsPostedAndLoadingEnds() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"travelId":"t1","title":"Trip"}}"""))
        val vm = SFCChooseOrderViewModel()
        load(vm)
        assertEquals(false, vm.loading.value)
        assertEquals("Trip", vm.chooseOrderPage.value?.title)
        val request = server.takeRequest()
        assertTrue(request.path!!.contains("dGetChooseOrderPage"))
        assertTrue(request.body.readUtf8().contains("travel_id=t1"))
    }

    /**
     * A 500 reply still ends loading and leaves no page posted.
     */
    @Test
    fun errorClearsThePageAndEndsLoading() {
        server.enqueue(MockResponse().setResponseCode(500))
        val vm = SFCChooseOrderViewModel()
        load(vm)
        assertEquals(false, vm.loading.value)
        assertNull(vm.chooseOrderPage.value)
    }
}
