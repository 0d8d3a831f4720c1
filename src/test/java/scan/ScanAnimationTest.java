/*
 * Builds a real CaptureExtendActivity with Robolectric and wraps it in ScanAnimation to check the
 * running, startTime and pending fields. The mdpi qualifier fixes the density used for the stroke
 * width, which is read back as 1.5.
 */
package scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scan-line animation state of the QR-scan screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class ScanAnimationTest {

    @Test
    public void runsAndResets() {
        CaptureExtendActivity activity = Robolectric.buildActivity(CaptureExtendActivity.class).setup().get();
        ScanAnimation animation = new ScanAnimation(activity);
        assertEquals(1.5f, animation.strokeWidth, 0.001f);
        animation.setRunning(true);
        // Starting records a positive start time, and reset clears both it and the running flag.
        assertTrue(animation.startTime > 0);
        animation.reset();
        assertFalse(animation.running);
        assertEquals(0, animation.startTime);
    }

    @Test
    public void pendingOnlyWhileScanning() {
        CaptureExtendActivity activity = Robolectric.buildActivity(CaptureExtendActivity.class).setup().get();
        ScanAnimation animation = new ScanAnimation(activity);
        animation.setPending(true);
        assertTrue(animation.pending);
        // Once the activity's scan controller is stopped, a pending request is refused.
        activity.getScanController().stop();
        animation.setPending(true);
        assertFalse(animation.pending);
    }
}
