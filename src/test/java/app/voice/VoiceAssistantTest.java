/*
 * Drives VoiceAssistantManager through its listener and its start call, recording what reaches a
 * SessionCallback subclass in the events list. It also checks the loading overlay that
 * BubbleListener adds to a voice bubble. The outer-recording flag and the login are shared
 * instances, so tearDown resets both after every test.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.recordsource.RecordSourceUtils;
import com.didi.map.sdk.assistant.ui.loading.FullLoadingView;
import com.didi.unifylogin.store.LoginStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.voiceassist.BubbleListener;
import app.voiceview.VoiceViewInfo;
import assistant.core.VoiceSession;

/** The speech-assistant client: engine statuses reach the callback; a start carries the driver's ids. Voice bubbles carry a loading overlay. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Each override appends a tagged string, so a test can assert both which callbacks fired and
     * in what order.
     */
    private final VoiceCallback callback = new SessionCallback(new VoiceSession(), null) {
        @Override
        public void onFinalResult(Object data) {
            events.add("final:" + data);
        }

        @Override
        public void onError(int code) {
            events.add("error:" + code);
        }
    };

    @After
    public void tearDown() {
        RecordSourceUtils.setOuterRecording(false);
        LoginStore.getInstance().logout();
    }

    @Test
    public void finalResultReachesTheCallbackAndUnknownStatusIsDropped() {
        VoiceAssistantManager manager = new VoiceAssistantManager(app, callback);
        // Status 1007 reaches onFinalResult with its data. Status 4242 maps to nothing and leaves
        // no event.
        manager.listener.onEventStatusChange(1007, "x");
        manager.listener.onEventStatusChange(4242, "y");
        assertEquals(List.of("final:x"), events);
    }

    @Test
    public void startCarriesTheDriverAndTurnsTheMicOffForAnOuterSource() {
        // The third argument, 42, is the logged-in driver id, which start copies into the params
        // as the string "42".
        LoginStore.getInstance().saveLogin("t", "p", 42L, 1);
        // When an outer source holds the recording, start turns the microphone off in the params
        // and reports error 9001 to the callback.
        RecordSourceUtils.setOuterRecording(true);
        VoiceAssistantManager manager = new VoiceAssistantManager(app, callback);
        Map<String, Object> params = new HashMap<>();
        // start fills the caller's map in place, which is why the test reads the values back from
        // params.
        manager.start(params);
        assertEquals("42", params.get("uid"));
        assertEquals(false, params.get("useMic"));
        assertEquals(List.of("error:9001"), events);
    }

    @Test
    public void domesticBuildSendsItsPid() {
        VoiceAssistantManager manager = new VoiceAssistantManager(app, callback);
        // configCallBack carries a pid extra of 27000 in this build. The default of 0 would show
        // the extra is absent.
        assertEquals(27000, manager.listener.configCallBack().getIntExtra("pid", 0));
    }

    @Test
    public void bubbleShowsLoadingUntilDismissed() {
        FrameLayout parent = new FrameLayout(app);
        VoiceViewInfo info = new VoiceViewInfo(parent);
        BubbleListener listener = new BubbleListener();
        listener.onBubbleShown(info);
        // Showing twice still leaves one child, so a second show does not stack another overlay.
        listener.onBubbleShown(info);
        assertEquals(1, parent.getChildCount());
        assertNotNull((FullLoadingView) parent.findViewById(R.id.ddvoice_full_loading_layout_id));
        listener.onBubbleDismiss(info);
        // Dismiss removes the overlay from the bubble's parent.
        assertNull(parent.findViewById(R.id.ddvoice_full_loading_layout_id));
    }
}
