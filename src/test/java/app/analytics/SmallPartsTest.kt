/*
 * Robolectric tests that each check one small behaviour by calling the unit directly and reading
 * its visible effect. Toggle and event tests go through static stores, so they clear or remove
 * what they use to keep the checks independent of test order. The preview-frame test posts to the
 * paused main looper and runs it explicitly. The notification test reads the channel and the
 * posted notification back through the system NotificationManager. The Wi-Fi test changes the
 * shadowed system service between calls to see whether the wrapper reads it again.
 */
package app.analytics

import android.app.Notification
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.camera.PreviewFrameHandler
import app.hybrid2.DelegatingReportable
import app.notification.NotificationHelper
import app.hybrid2.Reportable
import app.scheduling.STEAL_BLOCKING_ONLY
import app.scheduling.STEAL_CPU_ONLY
import app.scheduling.Task
import app.scheduling.TaskContext
import app.scheduling.maskForStealingMode
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.ErrInfo
import com.didichuxing.bigdata.dp.locsdk.WifiManagerWrapper
import com.didichuxing.omega.sdk.Omega
import dock.DockTracker
import notification.NotificationBuilders
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transaction.TransactionInfo

/** Toggle reads, event pass-through, the one-shot preview frame, work-steal masks, holders, the group notification and the Wi-Fi facade. */
@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {

    @Test
    fun toggleReads() {
        // The params given with a toggle come back through getParams as a JSON object.
        Apollo.setToggle("k", true, JSONObject("{\"params\":{\"a\":1}}"))
        assertTrue(ApolloSwitch.isEnabled("k"))
        assertEquals(1, ApolloSwitch.getParams("k")!!.optInt("a"))
        // After the toggle is set again with null params, getParams must return an empty object
        // rather than null, because the next line dereferences it with !!.
        Apollo.setToggle("k", true, null as JSONObject?)
        assertEquals(0, ApolloSwitch.getParams("k")!!.length())
        // getParam returns the given default 5 when key x is not in the params.
        assertEquals(5, ApolloSwitch.getParam("k", "x", 5))
        // The toggle store is static, so the key is removed here to keep it out of other tests.
        Apollo.removeToggle("k")
    }

    @Test
    fun eventsPassThroughToOmega() {
        // Recorded events build up across tests, so the list is cleared first; the index-based
        // checks below depend on that.
        Omega.clearTrackedEvents()
        OmegaTracker.trackEvent("e", mapOf("a" to 1))
        DockTracker.trackClick("home", "online", "a")
        DockTracker.trackShow("home", "online", "a")
        val sent = Omega.getTrackedEvents()
        // Events arrive in call order, and each dock call gets its own event id, one for the click
        // and one for the show.
        assertEquals(listOf("e", "hh_dri_dock_ck", "hh_dri_dock_sw"), sent.map { it.eventId })
        assertEquals(mapOf("a" to 1), sent[0].allAttrs)
        // Both dock calls turn their three arguments into the same three-key attribute map.
        val dock = mapOf("page" to "home", "dock_status" to "online", "dock_status_sub" to "a")
        assertEquals(dock, sent[1].allAttrs)
        assertEquals(dock, sent[2].allAttrs)
    }

    @Test
    fun previewFrameGoesOutOnce() {
        val got = mutableListOf<Message>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Message.obtain copies the message because the looper recycles the original after
                // handleMessage returns.
                got.add(Message.obtain(msg))
            }
        }
        val frames = PreviewFrameHandler()
        val bytes = byteArrayOf(1, 2)
        frames.setHandler(handler, 7)
        frames.onPreviewFrame(bytes, null)
        // A second frame arrives before the looper runs, yet only one message may go out; it must
        // carry the first frame's array itself (assertSame), not a copy.
        frames.onPreviewFrame(byteArrayOf(3), null)
        // The main looper is paused under Robolectric, so posted messages wait until idle() runs
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, got.size)
        assertEquals(7, got[0].what)
        assertSame(bytes, got[0].obj)
    }

    @Test
    fun blockingTasksAreStolenOnlyAsBlockingWork() {
        // A no-op task whose context carries the given mode, so only the mode-to-mask mapping is
        // under test.
        fun task(mode: Int) = object : Task(TaskContext(mode)) { override fun run() {} }
        assertEquals(STEAL_BLOCKING_ONLY, task(1).maskForStealingMode)
        assertEquals(STEAL_CPU_ONLY, task(0).maskForStealingMode)
    }

    @Test
    fun holdersAndDelegates() {
        val info = TransactionInfo()
        assertTrue(info.isEmpty)
        info.values["v"] = 1
        assertFalse(info.isEmpty)
        info.ids.add("i"); info.steps.add("s"); info.tags.add("t")
        // Setting tags to null before clear() checks that clear runs without error on a null list;
        // the final check therefore leaves tags out.
        info.tags = null
        info.clear()
        assertTrue(info.ids.isEmpty() && info.values.isEmpty() && info.steps.isEmpty())

        val calls = mutableListOf<String>()
        // Records each forwarded call as text, so a single list comparison checks both the
        // arguments and the order in which DelegatingReportable passes them on.
        val inner = object : Reportable {
            override fun enableDelegate(report: Boolean) { calls.add("enable $report") }
            override fun disableDelegate(allowReporting: Boolean) { calls.add("disable $allowReporting") }
            override fun setReportingFlag(reportingFlag: Boolean) { calls.add("flag $reportingFlag") }
            override fun getValue(): Any = "v"
        }
        val outer = DelegatingReportable(inner)
        outer.enableDelegate(true); outer.disableDelegate(false); outer.setReportingFlag(true)
        assertEquals(listOf("enable true", "disable false", "flag true"), calls)
        assertEquals("v", outer.getValue())

        val err = ErrInfo(202)
        // toString prints errMsg as null until a message is set.
        assertEquals("{errNo=202, errMsg=null}", err.toString())
        err.setErrMsg("x")
        assertEquals("{errNo=202, errMsg=x}", err.toString())
    }

    @Test
    fun groupSummaryOnItsOwnChannel() {
        val context = RuntimeEnvironment.getApplication()
        val spec = NotificationBuilders.TieredBuilder(context).apply { smallIconRes = android.R.drawable.ic_dialog_info }
        // The spec sets a small icon; the assertion below shows that a spec without one makes
        // buildNotification return null.
        val summary = NotificationHelper.buildNotification(context, "g", spec)!!
        assertEquals("g", summary.group)
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        assertNull(NotificationHelper.buildNotification(context, "g", NotificationBuilders.TieredBuilder(context)))

        val manager = NotificationHelper.getNotificationManager(context)
        // After buildNotification, the channel that the summary names exists in the manager.
        assertNotNull(manager.getNotificationChannel(summary.channelId))
        manager.notify(5, summary)
        // The summary was posted with id 5 and no tag, and the query with tag x matches id 5 but
        // not id 6.
        assertTrue(NotificationHelper.hasNotification(manager, "x", 5))
        assertFalse(NotificationHelper.hasNotification(manager, "x", 6))
    }

    @Test
    fun wifiFacadeAnswersFromTheSystem() {
        val context = RuntimeEnvironment.getApplication()
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = false
        // init runs after Wi-Fi is off, and the later switch to on is still seen, so the wrapper
        // reads the system state on each query rather than keeping the value it saw at init.
        WifiManagerWrapper.getInstance().init(context)
        assertFalse(WifiManagerWrapper.getInstance().isWifiEnabled)
        wifi.isWifiEnabled = true
        assertTrue(WifiManagerWrapper.getInstance().isWifiEnabled)
    }
}
