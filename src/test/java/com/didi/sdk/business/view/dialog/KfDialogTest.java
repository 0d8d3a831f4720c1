/*
 * Drives a KfDialog shown over a Robolectric-built MainActivity. The dialog is set up through
 * chained setters and shown, and its confirm button is clicked twice: once with a recording
 * listener set and once after that listener is cleared.
 */
package com.didi.sdk.business.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltelin.driver.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Button clicks reach the listener, which decides about dismissing; without one a click dismisses. */
@RunWith(RobolectricTestRunner.class)
public class KfDialogTest {

    @Test
    public void clicksGoToTheListenerOrDismiss() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // With an empty cancel text the dialog shows no cancel button, as the GONE check after
        // show() confirms.
        KfDialog dialog = new KfDialog(activity).setTitleText("T").setConfirmText("OK").setCancelText("");
        dialog.setButtonClickListener(new KfDialog.ButtonClickListener() {
            @Override
            public void confirm() {
                clicks.add("confirm");
            }

            @Override
            public void cancel() {
                clicks.add("cancel");
            }
        });
        dialog.show();
        assertEquals(View.GONE, dialog.cancelButton().getVisibility());
        dialog.confirmButton().performClick();
        assertEquals("[confirm]", clicks.toString());
        // The listener recorded the click but the dialog is still up, so with a listener set,
        // dismissing is left to it.
        assertTrue(dialog.isShowing());

        dialog.setButtonClickListener(null);
        dialog.confirmButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
