/*
 * Builds the scan activity under Robolectric and constructs the host from a saved bundle. It
 * checks that cameraId, zoom_factor and focus_distance survive a save, and that the overlay flag
 * reaches the controller. It also checks that hiding the host turns the torch off on both the
 * activity and the host and hides the controller.
 */
package app.camera

import android.os.Bundle
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scan preview's host: camera, zoom and focus kept across a restart, the overlay driven, the torch off when hidden. */
@RunWith(RobolectricTestRunner::class)
class ApplicationInterfaceTest {

    @Test
    fun keepsCameraStateAndTurnsTheTorchOffWhenHidden() {
        val activity = Robolectric.buildActivity(CaptureExtendActivity::class.java).setup().get()
        val saved = Bundle().apply { putInt("cameraId", 1); putInt("zoom_factor", 3); putFloat("focus_distance", 0.5f) }
        val host = ApplicationInterface(activity, saved)
        assertEquals(1, host.cameraId)
        assertEquals(0.5f, host.focusDistance, 0f)
        val out = Bundle().also { host.saveState(it) }
        assertEquals(listOf(1, 3), listOf(out.getInt("cameraId"), out.getInt("zoom_factor")))
        assertEquals(0.5f, out.getFloat("focus_distance"), 0f)

        host.setOverlayVisible(true)
        assertTrue(host.controller.overlayVisible)
        activity.setTorchEnabled(true)
        // Both torch flags are set first, so the hide call is seen clearing each of them.
        host.torchOn = true
        host.onVisibilityChanged(false, false)
        assertFalse(activity.isTorchEnabled)
        assertFalse(host.torchOn)
        assertFalse(host.controller.visible)
    }
}
