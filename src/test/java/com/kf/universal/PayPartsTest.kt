/*
 * Robolectric tests that each drive one pay-module piece directly and check its output. Event
 * enrichment is read from the recorded event list: OrderStore's shared payParams is set for one
 * event and reset to null afterwards. Request parameters depend on the static PayBaseParamUtil
 * map, which is cleared once the params are built. Dialogs are shown on a FragmentActivity, and
 * the paused main looper is idled after each show or click so fragment transactions run before
 * views are read. The H5 bridge test reads the activity's result through its shadow.
 */
package com.kf.universal

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bridge.MethodRegistry
import com.didichuxing.omega.sdk.Omega
import com.google.gson.JsonObject
import com.kf.universal.base.dialog.UniversalPayCommonDialog
import com.kf.universal.base.dialog.UniversalPayErrorDialog
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.base.omega.OrderStore
import com.kf.universal.base.utils.PayBaseParamUtil
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.biz.model.ErrorMessage
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.formatNumber
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.onecar.util.setTextOrHide
import com.kf.universal.pay.onecar.util.setTextOrInvisible
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The pay module's event enrichment, request params, response adapter, H5 result bridge, bottom dialogs and text helpers. */
@RunWith(RobolectricTestRunner::class)
class PayPartsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A one-field bean, so the step from JSON data to bean can be checked by the value of a.
     */
    class Bean { var a: Int = 0 }

    @Test
    fun payEventsCarryTheOrderFields() {
        // Cleared first so the destructuring below sees exactly the two events tracked here.
        Omega.clearTrackedEvents()
        OrderStore.INSTANCE.payParams = null
        // With payParams null, the event goes out with no attributes.
        OmegaUtils.trackEvent("kf_pay_bill_sw")
        OrderStore.INSTANCE.payParams = UniversalPayParams().apply {
            bid = 260; oid = "o1"; orderStatus = 3; carLevel = "600"; isPrepay = true; source = 2
        }
        OmegaUtils.trackEvent("kf_pay_bill_sw")
        OrderStore.INSTANCE.payParams = null

        val (plain, enriched) = Omega.getTrackedEvents()
        assertTrue(plain.allAttrs.isEmpty())
        // The attributes are taken from payParams; isPrepay is set but is not in the expected map.
        assertEquals(mapOf("business_id" to 260, "order_id" to "o1", "order_status" to 3, "carlevel" to "600", "source" to 1),
            enriched.allAttrs)
    }

    @Test
    fun responsesBecomeBeansOrErrors() {
        val got = mutableListOf<Any>()
        val callback = HttpCallback(context, Bean::class.java, object : PayServiceCallback<Bean> {
            override fun onSuccess(bean: Bean) { got.add(bean.a) }
            override fun onFail(error: Error) { got.add(error.code to error.msg) }
        })
        callback.onSuccess(BaseResponse(0, null, JsonObject().apply { addProperty("a", 1) }))
        // A success code with null data still reaches onSuccess, with a bean whose a is still 0.
        callback.onSuccess(BaseResponse(0, null, null))
        // A non-zero code goes to onFail with that code and message.
        callback.onSuccess(BaseResponse(5, "bad", null))
        // A transport failure becomes code -1 with the net-failed string.
        callback.onFailure(IOException("down"))
        val netFailed = context.getString(R.string.universal_net_failed)
        assertEquals(listOf(1, 0, 5 to "bad", -1 to netFailed), got)
    }

    @Test
    fun bottomDialogShowsItsTextsAndDismissesOnTheButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked = false
        val dialog = UniversalPayCommonDialog().apply {
            // A null title must hide the title view (GONE), which is checked once the dialog is
            // shown.
            setTitle(null)
            setDetail("d")
            setButton("OK") { clicked = true }
        }
        dialog.show(activity.supportFragmentManager, "pay")
        // Running the looper carries out the pending fragment transaction, so the dialog's views
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.mTvTitle.visibility)
        assertEquals("d", dialog.mTvDetail.text.toString())
        // The button runs the given action and also dismisses the dialog, so isAdded is false once
        // the looper idles.
        dialog.mTvYes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked)
        assertFalse(dialog.isAdded)

        val error = UniversalPayErrorDialog()
        // showError is called before show(); with only message set on the ErrorMessage, the button
        // shows the confirm string.
        error.showError(ErrorMessage().apply { message = "m" })
        error.show(activity.supportFragmentManager, "err")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.universal_confirm), error.mTvYes.text.toString())
    }

    @Test
    fun requestsCarryTheBaseParamsAndTheCallersOwn() {
        PayBaseParamUtil.setParamMap(mapOf("token" to "t1", "x" to 1))
        val params = UniversalPayParams().apply { oid = "o1"; bid = 260; accessKeyId = 9; outToken = "t0" }
        val manager = HttpManager(context, params, "https://pay.example/")
        // Base params merge the caller's UniversalPayParams with the static map and come back as
        // strings; token holds t1 from the map, not outToken t0.
        val base = manager.buildBaseParams()
        // Reset at once so the static map does not reach other tests; base already holds its
        // values.
        PayBaseParamUtil.setParamMap(null)
        // Only these keys are compared, because base holds more entries than these.
        assertEquals(mapOf("oid" to "o1", "product_id" to "260", "access_key_id" to "9", "token" to "t1", "lang" to "zh-CN",
            "x" to "1", "os" to Build.VERSION.RELEASE), base.filterKeys { it in setOf("oid", "product_id", "access_key_id", "token", "lang", "x", "os") })
        // Two builds give the same suuid, so it stays fixed for one manager.
        assertEquals(base["suuid"], manager.buildBaseParams()["suuid"])
        // An oid supplied by the caller replaces the one from the params.
        assertEquals("o2", manager.requestWithParams(mapOf("oid" to "o2"), null)["oid"])
    }

    @Test
    fun payPageResultsGoBackToTheOpener() {
        // The registry built from PayHybridModule must list selectedCoupon among its method names.
        assertTrue(MethodRegistry("pay", setOf(PayHybridModule::class.java)).getMethodNames().toString().contains("selectedCoupon"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The module gets its activity from a supplier lambda, here the test activity.
        val module = PayHybridModule { activity }
        // selectedCoupon sets RESULT_OK, puts the coupon id and combination flag in the result as
        // extras, and finishes the activity.
        module.selectedCoupon(JSONObject("{\"coupon_id\":\"c9\",\"select_best_combination\":1}"), null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c9", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("para_select_best_combination", 0))
        assertTrue(activity.isFinishing)
        // Cancel replaces the result with an empty coupon id, and refresh then sets the refresh
        // flag.
        module.cancelSelectedCoupon(JSONObject(), null)
        assertEquals("", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        module.refreshPayInfo(JSONObject(), null)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("param_refresh_payinfo", false))
    }

    @Test
    fun numberAndTextHelpers() {
        assertEquals("01.9", formatNumber("12.0"))
        // Input that does not parse as a number comes out as 0.
        assertEquals("0", formatNumber("1a2"))

        val view = TextView(context)
        // Blank text counts as empty: the view becomes GONE and false is returned.
        assertFalse(view.setTextOrHide(" "))
        assertEquals(View.GONE, view.visibility)
        assertTrue(view.setTextOrHide("a"))
        assertEquals(View.VISIBLE, view.visibility)
        // A null text makes the view INVISIBLE, so it keeps its layout space, and leaves the old
        // text a in place.
        view.setTextOrInvisible(null)
        assertEquals(View.INVISIBLE, view.visibility)
        assertEquals("a", view.text.toString())
        // An empty string shows the default instead.
        view.setTextOrDefault("", "-")
        assertEquals("-", view.text.toString())
        // Called on a null receiver, it returns false instead of throwing.
        assertFalse((null as TextView?).setTextOrHide("a"))
    }
}
