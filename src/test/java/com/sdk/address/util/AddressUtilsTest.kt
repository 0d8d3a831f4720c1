/*
 * Checks a set of static address helpers under Robolectric, each test calling them directly and
 * asserting on their return values. The parameter helpers build request maps and validate input.
 * The rest cover network-error detection, unit conversion, city-name trimming, keyword
 * highlighting, image URLs, map values, a page code and two thread pools. The page code is static
 * state, so a value set in one test stays visible to others.
 */
package com.sdk.address.util

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.sdk.address.address.AddressException
import com.sdk.poibase.PoiSelectParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.ConnectException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The address helpers: params, checks, city names, highlights, URLs, map values, page codes, pools. */
@RunWith(RobolectricTestRunner::class)
class AddressUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun commonParamsAndChecks() {
        val params = AddressParamUtil.appendCommonParams(null, null)
        // With no context only these four keys are added; a context also adds the app version.
        assertEquals(setOf("channel", "datatype", "time", "lang"), params.keys)
        assertEquals(1, params["datatype"])
        assertTrue(AddressParamUtil.appendCommonParams(app, null).containsKey("appversion"))
        // Non-printable and non-ASCII characters are dropped: the tab and the accented letter go,
        // leaving "AB".
        assertEquals("AB", AddressParamUtil.filterPrintableAscii("A\tBé"))
        // A null param fails with an AddressException whose message names the missing object.
        val e = runCatching { AddressParamUtil.checkPoiParam(null, null) }.exceptionOrNull()
        assertTrue(e is AddressException)
        assertEquals("AddressParam is null", e!!.message)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun helpers() {
        assertTrue(AddressUtil.isNetworkException(ConnectException()))
        // Only the exception itself is checked, not its cause, so a network error wrapped in
        // another exception does not count.
        assertFalse(AddressUtil.isNetworkException(RuntimeException(ConnectException())))
        assertTrue(AddressUtil.isSameCity(null, null))
        // At hdpi the density is 1.5, so 10.5 dp is 15.75 px, which comes back as 16.
        assertEquals(16, AddressUtil.dpToPx(app, 10.5f))
    }

    @Test
    fun citySuffixIsTrimmedForAnyText() {
        assertEquals("北京", AddressUtil.trimCitySuffix(app, "北京市"))
        assertEquals("北京", HighlightUtil.trimCitySuffix(app, SpannableString("北京市")))
        // A two-character name ending in the suffix is kept whole, while the three-character one
        // above loses it.
        assertEquals("津市", AddressUtil.trimCitySuffix(app, "津市"))
    }

    @Test
    fun keywordHighlight() {
        val spans = HighlightUtil.highlightMatches(Color.RED, "abcab", "ab").let { s ->
            s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) }
        }
        // Every match is colored, not just the first: "ab" occurs at 0–2 and 3–5 in "abcab".
        assertEquals(setOf(0 to 2, 3 to 5), spans.toSet())
    }

    @Test
    fun resizedImageUrl() {
        // Resize parameters are appended as a query string; an empty URL comes back empty, without
        // the query.
        assertEquals("http://x/a.png?x-s3-process=image/resize,m_fixed,w_200,h_100",
                ImageUrlUtil.buildResizedUrl("http://x/a.png", 200, 100))
        assertEquals("", ImageUrlUtil.buildResizedUrl("", 1, 1))
    }

    @Test
    fun mapValues() {
        assertEquals("wgs84", MapUtil2.getCoordType(MapVendor.GOOGLE))
        assertEquals("amap", MapUtil2.getVendorName(MapVendor.AMAP))
        // One degree of longitude at the equator is about 111 km, so the distance is accepted
        // within 1 km of that.
        assertEquals(111_000.0, MapUtil2.distanceBetween(LatLng(0.0, 0.0), LatLng(0.0, 1.0)), 1_000.0)
    }

    @Test
    fun pageCodeAndEntrancePage() {
        // The page code is static, so a value set here is what any caller reads back.
        PageTypeUtil.setCurrentPageCode(103)
        assertEquals(103, PageTypeUtil.getCurrentPageCode())
        val param = PoiSelectParam<Any, Any>()
        // Entrance type 3 maps to the same page name through both helpers.
        param.entranceDepartureConfirmPageType = 3
        assertEquals("orderblock", PageTypeUtil.getConfirmEntrancePage(param))
        assertEquals("orderblock", AddressUtil.getConfirmEntrancePage(param))
    }

    @Test
    fun poolsRunTheTasks() {
        // Each pool must run its task once; the latch waits up to 5 seconds for both.
        val latch = CountDownLatch(2)
        ThreadPoolUtil.executeOnCachedPool { latch.countDown() }
        ThreadPoolUtil.executeOnSinglePool { latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }
}
