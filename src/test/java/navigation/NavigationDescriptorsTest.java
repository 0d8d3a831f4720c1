/*
 * Pins how NavigationCameraDescriptor classifies eyeType values and how its selection refresh
 * reacts to mode changes, plus the exact toString layout of a default LaneDescriptor.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NavigationDescriptorsTest {

    @Test
    public void cameraEyeKindsAndStickySelection() {
        NavigationCameraDescriptor camera = new NavigationCameraDescriptor();
        camera.eyeType = 502;
        assertTrue(camera.isEye());
        assertTrue(camera.isSpecialEye());
        // 502 counts as both an eye and a special eye, while 20 is a night eye but not an ordinary
        // eye.
        camera.eyeType = 20;
        assertTrue(camera.isNightEye());
        assertFalse(camera.isEye());

        camera.mode = NavigationCameraDescriptor.MODE_ACTIVE;
        assertTrue(camera.refreshSelected());
        camera.mode = NavigationCameraDescriptor.MODE_NONE;
        // Switching back to MODE_NONE also reports a change.
        assertTrue(camera.refreshSelected());
        assertFalse(camera.isAnchored());
    }

    @Test
    public void laneDescriptionString() {
        assertEquals("NavigationLaneDescriptor{ 0,null,null,null,null,0,0,0,0,null,0}", new LaneDescriptor().toString());
    }
}
