/*
 * Covers small pieces of the voice assistant core: the held application context, per-caller tips
 * in BubbleContentManager, PermissionChecker and its app-ops name, and DialogBuilder. It also
 * covers the MainThread2 scheduling helpers and the logged version line. AppContext and
 * BubbleContentManager are shared instances whose state outlives a single test.
 */
package assistant.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The voice assistant's context, tips, permission check and version line. */
@RunWith(RobolectricTestRunner.class)
public class AssistantCoreTest {

    @Test
    public void contextIsTheApplicationsAndNullKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        assertSame(app, AppContext.getContext());
        // Passing null does not clear the context set before, so the earlier application stays.
        AppContext.init(null);
        assertSame(app, AppContext.getContext());
    }

    @Test
    public void tipsAreKeptPerCaller() {
        BubbleContentManager manager = BubbleContentManager.getInstance();
        manager.putTips("c", Collections.singletonList("t1"));
        // With one tip stored for c, the random pick can only be t1. An unknown caller gets an
        // empty string rather than null.
        assertEquals("t1", manager.randomTip("c"));
        assertEquals("", manager.randomTip("x"));
        assertTrue(manager.hasTips("c"));
        assertFalse(manager.hasTips("x"));
    }

    @Test
    public void recordAudioNeedsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionChecker checker = new PermissionChecker(app);
        // Robolectric starts with runtime permissions denied, so the check is false until the
        // grant below.
        assertFalse(checker.hasPermission(Manifest.permission.RECORD_AUDIO));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(checker.hasRecordAudioPermission());
    }

    @Test
    public void onlyRecordAudioHasAnAppOpsName() {
        // Only RECORD_AUDIO has an app-ops name. Any other permission is rejected with
        // IllegalArgumentException.
        assertEquals("android:record_audio", PermissionChecker.toAppOpsName(Manifest.permission.RECORD_AUDIO));
        try {
            PermissionChecker.toAppOpsName(Manifest.permission.CAMERA);
            throw new AssertionError("no op name for CAMERA");
        } catch (IllegalArgumentException expected) {
            // only RECORD_AUDIO maps
        }
    }

    @Test
    public void dialogHoldsItsContent() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View content = new android.view.View(activity);
        // The builder takes the content view and builds the dialog against the activity that owns
        // its window.
        com.didi.map.sdk.assistant.AssistantDialog dialog = DialogBuilder.create().setContentView(content).build(activity);
        dialog.show();
        // After show, the content's root is the dialog window's decor view, so the content was
        // placed in that window.
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());
    }

    @Test
    public void mainThreadRunsAtOnceAndTaggedPostsCanBeRemoved() {
        int[] runs = new int[1];
        // The test runs on the main looper thread, so runOrPost runs the task at once and the
        // count is already 1 before any idling.
        MainThread2.runOrPost(() -> runs[0]++);
        assertEquals(1, runs[0]);
        MainThread2.postDelayedWithWhat(7, () -> runs[0] += 10, 100);
        // removeMessages drops the task posted with what 7 before its 100 ms delay passes.
        MainThread2.removeMessages(7);
        // A negative delay runs nothing here. After a second of idling the count is still 1, so
        // neither the removed task nor this one ran.
        MainThread2.postDelayed(() -> runs[0] += 100, -1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, runs[0]);
    }

    @Test
    public void versionLineIsLogged() {
        VersionInfo.printVersion();
        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("V_INFO")) {
            // The |= keeps found true once any DEBUG line under V_INFO matches, whatever else was
            // logged under that tag.
            found |= item.type == Log.DEBUG && item.msg.equals("v1:0.0.557 build_app_type:driver");
        }
        assertTrue(found);
    }
}
