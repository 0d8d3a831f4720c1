/*
 * Exercises BizViewServiceDelegate against a recording fake of BizViewService, which it reaches
 * through a supplier. It also checks the shown and clicked markers the delegate leaves in the
 * MicPermissionController from AudioRecordBizHolder. Each dialog call hands the fake a title, a
 * content and two click callbacks, and the tests invoke those callbacks by hand in place of a real
 * button press. The controller is shared process state, so setUp resets it before every test. The
 * trip-check timeout is driven by advancing Robolectric's main looper.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService;
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The microphone-permission UI delegate: dialogs through the view service, markers in the permission controller. */
@RunWith(RobolectricTestRunner.class)
public class BizViewServiceDelegateTest {

    /**
     * Records every dialog request and toast instead of drawing anything. returnDialog chooses
     * whether showDialog reports a dialog or null, and null is what tells the delegate that no
     * dialog was shown.
     */
    static class FakeViewService implements BizViewService {
        final List<String> toasts = new ArrayList<>();
        String title, content;
        Function0<Unit> positive, negative;
        boolean returnDialog = true;

        @Override public void showToast(String msg) { toasts.add(msg); }

        @Override
        public BizDialog showDialog(FragmentActivity activity, String title, String content, String positiveText,
                                    Function0<Unit> positiveClick, String negativeText, Function0<Unit> negativeClick) {
            this.title = title;
            this.content = content;
            this.positive = positiveClick;
            this.negative = negativeClick;
            return returnDialog ? new BizDialog() {} : null;
        }

        @Override public BizPermissionFloatCardView createPermissionCard(Context context) { return null; }
    }

    private final FakeViewService service = new FakeViewService();
    private final BizViewServiceDelegate delegate = new BizViewServiceDelegate(() -> service);
    private final MicPermissionController controller = AudioRecordBizHolder.micPermissionController();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        controller.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void defaultDialogPositiveClickMarksThenRunsCallback() {
        Boolean[] clickedWhenRun = new Boolean[1];
        // The callback reads the clicked marker at the moment it runs, so TRUE here proves the
        // marker is set before the caller's callback runs.
        delegate.showDefaultDialog(activity, 1, () -> clickedWhenRun[0] = controller.getDialogClicked(1));
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_title), service.title);
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_default), service.content);
        // Showing alone marks the id as shown, before any click.
        assertTrue(controller.isDialogShown(1));
        service.positive.invoke();
        assertEquals(Boolean.TRUE, clickedWhenRun[0]);
    }

    @Test
    public void cancelClickMarksNotGoingToSettings() {
        delegate.showStartOffDialog(activity, 2, null);
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off), service.content);
        service.negative.invoke();
        // A cancel stores FALSE for the id, distinct from the TRUE that a positive click stores.
        assertEquals(Boolean.FALSE, controller.getDialogClicked(2));
    }

    @Test
    public void noDialogMarksNotShown() {
        service.returnDialog = false;
        // When the service gives back no dialog, the delegate returns null and leaves the id
        // unmarked.
        assertNull(delegate.showAutoEndOffDialog(activity, 3, null));
        assertFalse(controller.isDialogShown(3));
    }

    @Test
    public void tripCheckDialogResetsMarkersAfterThreeMinutesWithoutClick() {
        delegate.showTripCheckDialog(activity, 4, null);
        assertTrue(controller.isDialogShown(4));
        // 179 s of idle time is one second short of the three-minute timeout, so the marker must
        // still be set. The next second crosses the limit, and the marker is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(179_000));
        assertTrue(controller.isDialogShown(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertFalse(controller.isDialogShown(4));
    }

    @Test
    public void tripCheckClickCancelsTheTimeout() {
        boolean[] ran = new boolean[1];
        delegate.showTripCheckDialog(activity, 4, () -> ran[0] = true);
        // Clicking drops the pending timeout. Four minutes later, past the three-minute limit, the
        // shown marker is still set.
        service.positive.invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertTrue(ran[0]);
        assertTrue(controller.isDialogShown(4));
    }

    @Test
    public void toastGoesThroughServiceAndIsDroppedWithoutOne() {
        delegate.showToast("t");
        assertEquals(List.of("t"), service.toasts);
        // A supplier that yields no service turns showToast into a no-op instead of an error, so
        // the fake's list keeps its single entry.
        new BizViewServiceDelegate(() -> null).showToast("x");
        assertEquals(1, service.toasts.size());
    }
}
