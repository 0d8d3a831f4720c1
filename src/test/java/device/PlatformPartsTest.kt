/*
 * Covers several platform helpers under Robolectric, each test standing alone: a device SDK/ABI
 * gate, notification channel setup, a loading overlay on a frame, a guarded activity start, a
 * native-library loader, a start/stop module base class and a DNS worker thread. Two tests change
 * shared static state, the supported ABI list and the DNS init flag, and set it before checking.
 * The ABI list is put back in a finally block so other tests see the real value.
 */
package device

import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.widget.FrameLayout
import cn.org.talrivio.wekws.Spot
import com.didi.dr.R
import com.didi.dr.util.ActivityUtils
import com.didi.map.sdk.assistant.ui.loading.FullLoadingView
import com.didi.support.notification.NotificationHelper
import com.didi.tools.ultron.loader.DownloadListener
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.runOnDnsThread
import loading.LoadingViewHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import recorder.module.AudioProcessModule
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Device checks, notification channels, the loading overlay, safe starts, native loads, modules, DNS thread. */
@RunWith(RobolectricTestRunner::class)
class PlatformPartsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun sdkAndAbiGate() {
        val abis = Build.SUPPORTED_ABIS
        // Replaces the static ABI list by reflection so the gate sees a single arm64 ABI; the
        // finally block restores the original even if an assertion fails.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        try {
            // Both the SDK range and the ABI must match: an SDK outside the range or an ABI not in
            // the list each fails the gate.
            assertTrue(DeviceSupport.matchesSdkAndAbi(21, 40, "arm64-v8a"))
            assertFalse(DeviceSupport.matchesSdkAndAbi(99, 100, "arm64-v8a"))
            assertFalse(DeviceSupport.matchesSdkAndAbi(21, 40, "x86"))
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        }
    }

    @Test
    fun businessChannelIsMadeOnceWithHighImportance() {
        // Asking for the id also creates the channel, which the manager then reports with high
        // importance.
        val id = NotificationHelper.getBusinessChannelId(app)
        assertEquals("notification_channel_business", id)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(id).importance)
        // An unknown channel id is not reported as disabled.
        assertFalse(NotificationHelper.isChannelDisabled("nope"))
    }

    @Test
    fun loadingOverlayIsAddedOnceAndRemoved() {
        val frame = FrameLayout(app)
        LoadingViewHelper.addLoadingView(frame)
        // A second add on the same frame is ignored, leaving one overlay.
        LoadingViewHelper.addLoadingView(frame)
        assertEquals(1, frame.childCount)
        // The overlay's first child is kept so its state can be checked after removal.
        val spinner = (frame.getChildAt(0) as FullLoadingView).getChildAt(0)
        LoadingViewHelper.removeLoadingView(frame)
        assertEquals(0, frame.childCount)
        // Once the overlay is removed its spinner is no longer shown.
        assertFalse(spinner.isShown)
    }

    @Test
    fun safeStartToastsWhenStartFails() {
        // NEW_TASK lets the application context start an activity; Robolectric records the intent
        // instead of launching it.
        assertTrue(ActivityUtils.startActivitySafely(app, Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
        assertNotNull(shadowOf(app).nextStartedActivity)
        // A context whose startActivity throws makes the helper return false and show a failure
        // toast rather than let the exception out.
        val failing = object : ContextWrapper(app) {
            override fun startActivity(intent: Intent?) = throw IllegalStateException("no")
        }
        assertFalse(ActivityUtils.startActivitySafely(failing, Intent(Intent.ACTION_VIEW)))
        assertEquals(app.getString(R.string.start_activity_failed), ShadowToast.getTextOfLatestToast())
        // A null context unwraps to null.
        assertNull(ActivityUtils.unwrapContext(null))
    }

    @Test
    fun spotReportsAFailureWhenTheFirstLibraryIsMissing() {
        val calls = mutableListOf<String>()
        // The load still reports that it started, and the missing library arrives as one failure
        // with no success call.
        val started = Spot().loadRemote(object : DownloadListener {
            override fun onSuccess() { calls.add("success") }
            override fun onFailure(error: Throwable) { calls.add("failure") }
        })
        assertTrue(started)
        assertEquals(listOf("failure"), calls)
    }

    @Test
    fun moduleStartsAndStopsOnceAndForwardsErrors() {
        val runs = mutableListOf<String>()
        val module = object : AudioProcessModule() {
            override fun performStart(): Boolean { runs.add("start"); return true }
            override fun performStop() { runs.add("stop") }
        }
        // Repeated start and stop calls are no-ops, so each hook runs once.
        module.start(); module.start()
        assertTrue(module.isStarted)
        module.stop(); module.stop()
        assertFalse(module.isStarted)
        assertEquals(listOf("start", "stop"), runs)
        module.setErrorListener { runs.add("error $it") }
        // The error code passed to notifyError reaches the listener unchanged.
        module.notifyError(3)
        assertEquals("error 3", runs.last())
    }

    @Test
    fun throwingDnsTaskMarksInitFailedAndIsReported() {
        // Resets the static flag so the later check proves this run set it.
        HttpDnsManager.isInitFail = false
        runOnDnsThread { error("x") }
        val done = CountDownLatch(1)
        // Waiting for a later task gives the failing one time to be handled, and shows that tasks
        // still run after one throws.
        runOnDnsThread { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(HttpDnsManager.isInitFail)
        // The failure is also tracked as an event with this id.
        assertTrue(Omega.getTrackedEvents().any { it.eventId == "tech_lolly_dns_thread_error" })
    }
}
