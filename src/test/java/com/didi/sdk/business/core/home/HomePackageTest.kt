/*
 * Exercises home-screen plumbing under Robolectric. It covers how index data sets the driver's
 * registered flag, how HHHomeRepository queues page requests behind an active handler, and how the
 * running-dispatch and listen-card callbacks update shared state or show messages. It also covers
 * small utilities for calendar items, pop source, JSON comparison, analytics, placeholders and
 * URLs. Much of this state lives in singletons such as the repository, ServiceCenter,
 * ExperimentManager and HomeRefreshManager, so tests reset what they touch: handler slots go back
 * to null, listeners are removed, and toggles are rewritten before each check.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.api.ServiceCenter
import com.didi.sdk.business.core.home.api.HomeRefreshManager
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.business.core.home.util.DriverPopSourceHelper
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didi.sdk.business.core.home.util.isEmptyOrPlaceholder
import com.didi.sdk.business.core.home.util.toCalendarItem
import com.didi.sdk.foundation.passport.DownloadTask
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import sidepage.HomeSidePageFragment

/** The home package: registered flag, request queueing, running dispatch, listen card, utilities. */
@RunWith(RobolectricTestRunner::class)
class HomePackageTest {
    /**
     * Index data whose only populated field is the driver's regStatus.
     */
    private fun indexData(reg: Int) = HomeDIndexResponse.IndexData().apply {
        driverInfo = HomeDIndexResponse.DriverInfo().apply { regStatus = reg }
    }

    @Test
    fun registeredFlagFollowsRegStatus() {
        // regStatus 1 marks the driver registered; null data then clears the flag instead of
        // leaving the previous value.
        HandleHomeDataAction(indexData(1))()
        assertTrue(ServiceCenter.getInstance().driverStatusService.isRegistered)
        HandleHomeDataAction(null)()
        assertFalse(ServiceCenter.getInstance().driverStatusService.isRegistered)
    }

    /**
     * With handler 1 active and handler 2 pending, forwarding a page first delivers it to the
     * callback and then promotes the pending handler. Its start block runs once and the pending
     * slot empties.
     */
    @Test
    fun forwarderDeliversThenStartsPendingHandler() {
        var started = 0
        val pending = HHHomeRepository.RequestHandler(2) { started++ }
        HHHomeRepository.updateActiveHandler(HHHomeRepository.RequestHandler(1) {})
        HHHomeRepository.updatePendingHandler(pending)
        val got = mutableListOf<HomePageInfo>()
        val info = HomePageInfo()
        HomeInfoCallbackForwarder { got.add(it) }.onHomePageInfo(info)
        assertSame(info, got.single())
        assertEquals(1, started)
        assertNull(HHHomeRepository.pendingHandler())
        // the started handler runs now: a page asked for meanwhile waits behind it
        HHHomeRepository.requestHomePage {}
        assertNotNull(HHHomeRepository.pendingHandler())
        // Cleanup empties the pending slot, completes the started handler with reason 0 and clears
        // the active slot, so the repository is idle for the next test.
        HHHomeRepository.updatePendingHandler(null)
        pending.complete(0)
        HHHomeRepository.updateActiveHandler(null)
    }

    /**
     * A failed city lookup completes the handler with reason 8 and deactivates it. A located city
     * instead sends the handler's queued request again: the counter reaches 1 and the same request
     * object stays pending.
     */
    @Test
    fun cityCallbackCompletesOrResendsPending() {
        val handler = HHHomeRepository.RequestHandler(1) {}
        handler.start()
        PerformRequestCityCallback(handler).onFail()
        assertEquals(8, handler.completeReason)
        assertFalse(handler.isActive())
        val request = HHHomeRepository.Request(3)
        handler.updateRequest(request)
        PerformRequestCityCallback(handler).onCityLocated("1")
        assertEquals(1, handler.requestCounter().get())
        assertSame(request, handler.pendingRequest())
    }

    /**
     * Parses reply JSON with Gson into the response type the running-dispatch callback takes.
     */
    private fun runningReply(json: String) = Gson().fromJson(json, HomeDispatchGetRunningResponse::class.java)

    /**
     * Handler 7 is started, so its replies are accepted. The first of several dispatch ids becomes
     * the running order id, an empty list resets it to an empty string, and an error still marks
     * dispatch as loaded. Each of the three replies fires one refresh, hence 3.
     */
    @Test
    fun runningDispatchKeepsFirstIdAndRefreshes() {
        val handler = HHHomeRepository.RequestHandler(7) {}.apply { start() }
        var refreshed = 0
        val listener = HomeRefreshManager.RefreshListener { refreshed++ }
        HomeRefreshManager.getInstance().addRefreshListener(listener)
        val callback = RunningDispatchCallback(RunningDispatchIdProvider(handler), RunningDispatchFlagProvider(handler))
        callback.onReceiveResponse("r", runningReply("""{"errno":0,"data":{"dispatchIds":["d1","d2"]}}"""))
        assertEquals("d1", DownloadTask.getInstance().getRunningOrderId())
        assertTrue(HHHomeRepository.isRunningDispatchLoaded())
        callback.onReceiveResponse("r", runningReply("""{"errno":0,"data":{"dispatchIds":[]}}"""))
        assertEquals("", DownloadTask.getInstance().getRunningOrderId())
        HHHomeRepository.setRunningDispatchLoaded(false)
        callback.onReceiveError("r", null)
        assertTrue(HHHomeRepository.isRunningDispatchLoaded())
        assertEquals(3, refreshed)
        HomeRefreshManager.getInstance().removeRefreshListener(listener)
    }

    /**
     * The handler here was never started, and its error reply is expected to leave the loaded flag
     * false.
     */
    @Test
    fun staleRunningDispatchResponseIsDropped() {
        val handler = HHHomeRepository.RequestHandler(7) {}
        HHHomeRepository.setRunningDispatchLoaded(false)
        RunningDispatchCallback(RunningDispatchIdProvider(handler), RunningDispatchFlagProvider(handler))
            .onReceiveError("r", null)
        assertFalse(HHHomeRepository.isRunningDispatchLoaded())
    }

    /**
     * The failure toast text is chosen by the card code given to the callback, one message per
     * listen-card type.
     */
    @Test
    fun listenCardErrorShowsTheCardsMessage() {
        ListenCardCallback(HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.getCode()).onReceiveError("i", null)
        assertEquals("Could not close on-the-way orders, please try again", ShadowToast.getTextOfLatestToast())
        ListenCardCallback(HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.getCode()).onReceiveError("i", null)
        assertEquals("Could not change the auto-grab setting, please try again", ShadowToast.getTextOfLatestToast())
    }

    /**
     * startTime and duration are in seconds and come out in milliseconds: 3600 s gives 3,600,000,
     * and 3600 + 600 = 4200 s gives an end of 4,200,000. The 10 equals (3600 − 3000) / 60, the
     * minutes from remind time to start. With no duration, no item is made.
     */
    @Test
    fun calendarNoticeBecomesItem() {
        val item = CalendarNoticeInfo(content = "c", startTime = 3600, duration = 600, remindTime = 3000).toCalendarItem()
        assertEquals(CalendarUtil.CalendarItem("", "c", 3_600_000, 4_200_000, 10), item)
        assertNull(CalendarNoticeInfo(content = "c", startTime = 3600, remindTime = 3000).toCalendarItem())
    }

    /**
     * Without the toggle the source is empty. With use_service 1, the passed source is returned as
     * is. With a zx_act_main_part template, the {AppName} placeholder is replaced by the app name
     * even when the passed source is null.
     */
    @Test
    fun popSourceFollowsConfig() {
        ExperimentManager.getInstance().removeToggle(DriverPopSourceHelper.POP_SOURCE_CONFIG_KEY)
        assertEquals("", DriverPopSourceHelper.resolveSource("S"))
        ExperimentManager.getInstance().setToggle(DriverPopSourceHelper.POP_SOURCE_CONFIG_KEY, true, mapOf("use_service" to 1))
        assertEquals("S", DriverPopSourceHelper.resolveSource("S"))
        ExperimentManager.getInstance().setToggle(
            DriverPopSourceHelper.POP_SOURCE_CONFIG_KEY, true, mapOf("zx_act_main_part" to "from {AppName}")
        )
        assertEquals("from " + com.didi.sdk.business.api.AppInfo.getInstance().appName, DriverPopSourceHelper.resolveSource(null))
    }

    /**
     * compareJsonElements ignores key order. compareJsonObjects treats objects that differ only in
     * log_data inside quick_links as equal. compareAsync, run here with runBlocking, agrees with
     * the synchronous key-order case.
     */
    @Test
    fun jsonComparison() {
        assertTrue(FastJsonComparator.compareJsonElements("{\"a\":1,\"b\":2}", "{\"b\":2,\"a\":1}"))
        assertFalse(FastJsonComparator.compareJsonElements("{\"a\":1}", "{ \"a\": 1 }"))
        assertTrue(
            FastJsonComparator.compareJsonObjects(
                "{\"quick_links\":[{\"id\":1,\"log_data\":{\"x\":1}}]}",
                "{\"quick_links\":[{\"id\":1,\"log_data\":{\"x\":2}}]}"
            )
        )
        assertTrue(runBlocking { FastJsonComparator.compareAsync("{\"a\":1,\"b\":2}", "{\"b\":2,\"a\":1}") })
    }

    /**
     * The resource-show event carries title, uid and city id; the "B" argument is not among its
     * attributes. A growup card reported with 0 has no is_new_version key. pageTypeOf maps the
     * side page fragment to home_side_page and null to unknown.
     */
    @Test
    fun homeAnalytics() {
        HomeTrackUtil.reportMktResourceShow(mapOf("title" to "A"), "B", "1", "u")
        val event = Omega.getTrackedEvents().last()
        assertEquals("hh_mkt_resource_sw", event.eventId)
        assertEquals(mapOf("title" to "A", "uid" to "u", "city_id" to "1"), event.allAttrs)
        HomeTrackUtil.reportGrowupCardShow("i", 0)
        assertFalse(Omega.getTrackedEvents().last().allAttrs.containsKey("is_new_version"))
        assertEquals("home_side_page", HomeTrackUtil.pageTypeOf(HomeSidePageFragment()))
        assertEquals("unknown", HomeTrackUtil.pageTypeOf(null))
    }

    /**
     * The strings "null" and "[]" count as placeholders alongside the empty string and null. The
     * builder percent-encodes the space as %20 only when asked, and drops a parameter whose value
     * is empty.
     */
    @Test
    fun placeholderTextAndUrlBuilder() {
        assertTrue(listOf("null", "[]", "", null).all { it.isEmptyOrPlaceholder() })
        assertFalse("a".isEmptyOrPlaceholder())
        assertEquals(
            "http://a/b?x=1&q=a%20b",
            UrlBuilder("http://a/b").addParam("x", "1").addParamWithEncoding("q", "a b", true).addParam("e", "").build()
        )
    }
}
