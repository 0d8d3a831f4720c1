/*
 * Shows the loading dialog on a started fragment activity and advances the main looper's clock to
 * check the timeout. A timed show closes itself after its delay, and dismiss cancels the pending
 * timeout, so a later plain show is not closed by it.
 */
package app.loading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void timedShowDismissesItself() {
        LoadingDialog dialog = new LoadingDialog(activity, "Loading", true, true, new app.widgets.DefaultWidgetFactory());
        dialog.showWithTimeout(1000);
        assertTrue(dialog.isShowing());
        // Advancing exactly the 1000 ms delay is enough for the timeout to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissTakesBackTheTimerSoALaterShowStays() {
        LoadingDialog dialog = LoadingDialog.create(activity, null, true, true, null);
        dialog.showWithTimeout(1000);
        dialog.dismiss();
        dialog.show();
        // 1500 ms is past the first timeout, so a dialog still showing proves dismiss removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(dialog.isShowing());
    }
}
