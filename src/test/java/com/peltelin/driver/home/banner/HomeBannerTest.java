/*
 * Drives the home banner popup through the real main activity. A running-order result broadcast is
 * sent, the main looper is drained, and the popup is looked up by tag in the home fragment's child
 * fragment manager. Results -1 and 0 show it and 1 does not. The close button dismisses it and
 * leaves the refused flag false, while the refuse button sets the flag so later results show
 * nothing.
 */
package com.peltelin.driver.home.banner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.app.MainActivity;
import com.peltelin.driver.home.banner.internal.PopupDialogFragment;
import com.peltelin.driver.util.DriverConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home banner popup: opened on the home screen by the running-order result, closed or refused by its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {
    private Fragment home;

    @Before
    public void setUp() {
        // A refuse test leaves this singleton flag true, and then every later lookup would find no
        // popup, so it is reset before the activity is built.
        HomeBanner.INSTANCE.setRefused(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * A null result sends the intent without the extra; the return is null when no popup was
     * added.
     */
    private PopupDialogFragment sendResult(Integer result) {
        Intent intent = new Intent(DriverConstants.ACTION_RUNNING_ORDER_RESULT);
        if (result != null) intent.putExtra(DriverConstants.RUNNING_ORDER_RESULT_PARAM_KEY, result);
        BroadcastUtil.sendBroadcast(intent);
        // Idling runs the receiver and commits the fragment transaction; without it the tag lookup
        // would find nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        return (PopupDialogFragment) home.getChildFragmentManager().findFragmentByTag(PopupDialogFragment.TAG);
    }

    @Test
    public void noRunningOrderShowsPopup() {
        assertNotNull(sendResult(-1));
    }

    @Test
    public void runningOrderShowsNothing() {
        assertNull(sendResult(1));
    }

    @Test
    public void closeDismissesAndPopupMayComeBack() {
        PopupDialogFragment popup = sendResult(0);
        popup.getView().findViewById(R.id.home_banner_popup_close).performClick();
        // Lets the dismissal's fragment removal commit before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
        assertFalse(HomeBanner.INSTANCE.getRefused());
        assertNotNull(sendResult(0));
    }

    @Test
    public void refuseDismissesAndKeepsPopupAway() {
        PopupDialogFragment popup = sendResult(0);
        popup.getView().findViewById(R.id.home_banner_popup_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
        assertTrue(HomeBanner.INSTANCE.getRefused());
        assertNull(sendResult(0));
    }
}
