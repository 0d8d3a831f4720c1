/*
 * Feeds canned responses and errors straight into the carpool request callbacks and checks what
 * each one hands on: a boolean result, LiveData values on the view models, or a toast. Before
 * LiveData is read, the main looper is idled so that posted updates have landed. The view models
 * are created fresh in each test, so values never carry over between tests.
 */
package com.didi.sdk.business.core.sfc

import android.os.Looper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.PreCancelTravelInfoCallback
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckStriveOrderCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.GetAndShowBusinessAreaCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.GetBusinessOrderListCallback
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The carpool request callbacks: strive check, business area, order list, pre-cancel info. */
@RunWith(RobolectricTestRunner::class)
class SfcCallbacksTest {
    /**
     * A base response with only errno and errmsg set; errno 0 counts as success in these
     * callbacks.
     */
    private fun response(errno: Int, errmsg: String? = null) = BaseNetResponse().apply { this.errno = errno; this.errmsg = errmsg }

    /**
     * errno 0 gives true. A nonzero errno gives false and toasts the server's errmsg. An error
     * with no response also gives false.
     */
    @Test
    fun striveCheckReportsResult() {
        val results = mutableListOf<Boolean>()
        CheckStriveOrderCallback { results.add(it) }.onReceiveResponse("i", response(0))
        CheckStriveOrderCallback { results.add(it) }.onReceiveResponse("i", response(1, "m"))
        assertEquals("m", ShadowToast.getTextOfLatestToast())
        CheckStriveOrderCallback { results.add(it) }.onReceiveError("i", null)
        assertEquals(listOf(true, false, false), results)
    }

    /**
     * The order-list callback posts its page number paired with the orders, so page 2 holds one
     * order. An error reply posts the page number paired with the errmsg, here 3 to "e".
     */
    @Test
    fun businessAreaAndOrderList() {
        val vm = SFCMatchOrderListViewModel()
        GetAndShowBusinessAreaCallback(vm).onReceiveResponse("i", SFCBusinessAreaResponse().apply {
            areaInfo = SFCBusinessAreaResponse.AreaInfo().apply { content = "area" }
        })
        val orders = SFCOrderResponse().apply { data = SFCOrderResponse.Data().apply { this.orders = listOf(SFCOrderResponse.Order()) } }
        GetBusinessOrderListCallback(vm, 2).onReceiveResponse("i", orders)
        GetBusinessOrderListCallback(vm, 3).onReceiveError("i", response(5, "e"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("area", vm.businessAreaLiveData.value)
        assertEquals(2, vm.orderListLiveData.value!!.first)
        assertEquals(1, vm.orderListLiveData.value!!.second.size)
        assertEquals(3 to "e", vm.orderListErrorLiveData.value)
    }

    /**
     * A response posts its data; a later error clears the value to null and toasts the error
     * message.
     */
    @Test
    fun preCancelInfoOrError() {
        val vm = SFCChooseOrderViewModel()
        PreCancelTravelInfoCallback(vm).onReceiveResponse("i", SFCPreCancelTravelResponse().apply {
            data = SFCPreCancelTravelResponse.Data().apply { title = "t" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("t", vm.preCancelTravelInfo.value!!.title)
        PreCancelTravelInfoCallback(vm).onReceiveError("i", response(1, "no"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.preCancelTravelInfo.value)
        assertEquals("no", ShadowToast.getTextOfLatestToast())
    }
}
