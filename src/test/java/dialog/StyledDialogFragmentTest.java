/*
 * Shows the styled bottom dialog in a Robolectric activity with only a title set. It then checks
 * that the icon is sized to a 150 dp dimension resource and the title text to 18 sp. Sizes are
 * compared in pixels worked out from the same resources and display metrics, so the check holds at
 * any density.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.statedetection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The styled bottom dialog: a 150 dp icon and an 18 sp title. */
@RunWith(RobolectricTestRunner.class)
public class StyledDialogFragmentTest {
    @Test
    public void iconAndTitleAreResized() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StyledDialogFragment dialog = new StyledDialogFragment(new DialogServiceProvider.DialogInfo.Builder().setTitle("t").build());
        dialog.show(activity.getSupportFragmentManager(), "styled");
        // show commits the fragment asynchronously; idling the main looper creates the views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        int px = activity.getResources().getDimensionPixelSize(R.dimen._150_dp);
        ImageView icon = dialog.getIconView();
        assertEquals(px, icon.getLayoutParams().width);
        assertEquals(px, icon.getLayoutParams().height);
        // getTextSize returns pixels, so 18 sp is converted with the activity's metrics and
        // compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, activity.getResources().getDisplayMetrics()),
                dialog.getTitleView().getTextSize(), 0.01f);
    }
}
