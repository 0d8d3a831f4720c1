/*
 * Checks ProcedureButtons.addButtons, which adds one Button per procedure entry to a container
 * inside a DFBaseAct and styles each by its position, and checks its dpToPx helper. A click on a
 * button is expected to store the procedure id and the result callback in FlowConstants and to
 * send tracking events, which are read from Omega's recorded list.
 */
package ui.procedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ResultCallback;
import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didichuxing.dfbasesdk.act.DFBaseAct;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import flow.ProcedureInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Procedure buttons: styled by position, and a click starts the procedure and tracks it. */
@RunWith(RobolectricTestRunner.class)
public class ProcedureButtonsTest {

    /**
     * Builds a button entry from its label and the procedure id that a click should start.
     */
    private static ProcedureResult.Buttons button(String text, String id) {
        ProcedureResult.Buttons b = new ProcedureResult.Buttons();
        b.text = text;
        b.procedureId = id;
        return b;
    }

    @Test
    public void buttonsAreStyledAndAClickStartsTheProcedure() {
        DFBaseAct act = Robolectric.buildActivity(DFBaseAct.class).setup().get();
        LinearLayout container = new LinearLayout(act);
        ResultCallback callback = new ResultCallback() { };
        ProcedureButtons.addButtons(act, new ProcedureInfo(), container,
                new ProcedureResult.Buttons[]{button("开始认证", "face"), button("Later", "skip")}, callback, "e1", 3);

        assertEquals(2, container.getChildCount());
        Button first = (Button) container.getChildAt(0);
        Button second = (Button) container.getChildAt(1);
        // The first button gets white text and the second black, and the first is 50 dp tall in
        // pixels.
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(Color.BLACK, second.getCurrentTextColor());
        assertEquals(ProcedureButtons.dpToPx(act, 50), first.getLayoutParams().height);

        // Events recorded before the click are counted, so only the events the click causes are
        // compared.
        int before = Omega.getTrackedEvents().size();
        first.performClick();
        assertEquals("face", FlowConstants.currentComponent);
        assertSame(callback, FlowConstants.resultCallback);
        List<String> ids = Omega.getTrackedEvents().subList(before, Omega.getTrackedEvents().size()).stream()
                .map(Event::getEventId).collect(Collectors.toList());
        // The click sends the event id passed to addButtons, e1, followed by 55.
        assertEquals(List.of("e1", "55"), ids);
    }

    @Test
    public void dpRoundsToTheNearestPixelAndNullContextGivesZero() {
        DFBaseAct act = Robolectric.buildActivity(DFBaseAct.class).setup().get();
        act.getResources().getDisplayMetrics().density = 2.75f;
        // Worked example: 10 dp at density 2.75 is 27.5 pixels, and the expected 28 shows the
        // result is rounded rather than truncated.
        assertEquals(28, ProcedureButtons.dpToPx(act, 10));
        // A null context gives 0 instead of throwing.
        assertEquals(0, ProcedureButtons.dpToPx(null, 10));
    }
}
