/*
 * Exercises the feedback helpers, which format byte counts and decimals, check URLs against
 * trusted domains, show toasts, keep a cache directory and convert JSON. It also covers the
 * multi-touch detector, which reports a two-finger rotation angle and its focus point.
 */
package app.feedback

import android.os.SystemClock
import android.view.MotionEvent
import app.gesture.MultiTouchDetector
import app.gesture.RotationListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Feedback helpers (sizes, trusted domains, toast, cache dir, JSON) and two-finger rotation. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAndGestureTest {

    @Test
    fun bytesAndDecimals() {
        // 1536 is 1.5 × 1024, shown with two decimals and KB; 512 is under 1024 and stays in plain
        // bytes.
        assertEquals("1.50KB", FeedbackUtils.formatBytes(1536))
        assertEquals("512B", FeedbackUtils.formatBytes(512))
        assertEquals("1.01", FeedbackUtils.formatDecimal(1.005))
    }

    @Test
    fun trustedDomainsMatchHostOrSubdomain() {
        assertTrue(FeedbackUtils.isDomainTrusted("https://m.ride-share.example/x"))
        // A host that merely ends with the domain's text, with no dot before it, is not a
        // subdomain and is refused.
        assertFalse(FeedbackUtils.isDomainTrusted("https://xride-share.example"))
        assertFalse(FeedbackUtils.isWebViewTrusted(null))
    }

    @Test
    fun toastShowsText() {
        FeedbackUtils.showToast("hi")
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startMadeTheFeedbackCacheDir() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(File(app.cacheDir, "feedback"), CacheDirectory.getCacheDirectory())
        assertTrue(CacheDirectory.getCacheDirectory().isDirectory)
        // Passing null to init leaves the directory made at start in place.
        CacheDirectory.initCacheDirectory(null)
        assertEquals(File(app.cacheDir, "feedback"), CacheDirectory.getCacheDirectory())
    }

    @Test
    fun jsonToMapDropsBooleans() {
        // Booleans are dropped, integers keep their Int type, and a JSON array becomes a list.
        val map = JsonConverter.toMap(JSONObject("{\"a\":1,\"b\":true,\"c\":[1,\"x\"]}"))
        assertEquals(mapOf("a" to 1, "c" to listOf(1, "x")), map)
        assertEquals("", JsonConverter.toJsonString(null))
        assertEquals("{}", JsonConverter.toJsonString(HashMap()))
    }

    @Test
    fun twoFingerTurnGivesRotationAndFocus() {
        val seen = mutableListOf<FloatArray>()
        val detector = MultiTouchDetector(RotationListener { d, x, y -> seen.add(floatArrayOf(d, x, y)) })
        // The second pointer goes down at (10, 0) while the first sits at the origin, so the
        // starting line between them is horizontal.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f, 0f))
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 10f, 10f))
        assertEquals(1, seen.size)
        // Moving the second pointer to (10, 10) turns the line by atan(10/10) = 45 degrees, and
        // the focus is the midpoint (5, 5) of the two fingers; this single move yields one
        // callback.
        assertEquals(45f, seen[0][0], 0.01f)
        assertEquals(5f, seen[0][1], 0.01f)
        assertEquals(5f, seen[0][2], 0.01f)
    }

    private fun twoFingers(action: Int, x2: Float, y2: Float): MotionEvent {
        val ids = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = arrayOf(MotionEvent.PointerCoords(), MotionEvent.PointerCoords().apply { x = x2; y = y2 })
        val now = SystemClock.uptimeMillis()
        // Both times are the same uptime, the pointer ids are 0 and 1, and the first pointer is
        // always at (0, 0).
        return MotionEvent.obtain(now, now, action, 2, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}
