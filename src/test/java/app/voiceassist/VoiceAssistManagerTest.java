/*
 * Checks when shouldShowNavGuideBubble allows the guide bubble. setUp logs in a driver and turns
 * on the guide toggle. The manager is one process-wide instance, so tearDown clears its listeners,
 * the login and all toggles to keep one test's state out of the next.
 */
package app.voiceassist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;
import com.didi.unifylogin.store.LoginStore;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The nav guide bubble shows once a day to a driver who never used the voice assistant, and not while self driving. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VoiceAssistManager manager = VoiceAssistManager.getInstance();

    @Before
    public void setUp() {
        LoginStore.getInstance().saveLogin("t", "p", 7L, 1);
        Apollo.setToggle("map_hmi_didi_assistant_guide", true, Collections.emptyMap());
    }

    @After
    public void tearDown() {
        manager.clearListeners();
        LoginStore.getInstance().logout();
        Apollo.clear();
    }

    @Test
    public void bubbleShowsOncePerDay() {
        assertTrue(manager.shouldShowNavGuideBubble(app));
        // Recording the current time as the last showing blocks a second bubble on the same day.
        manager.setLastShowVoiceGuideTime(app, System.currentTimeMillis());
        assertFalse(manager.shouldShowNavGuideBubble(app));
    }

    @Test
    public void noBubbleForAUserOfTheAssistantOrWhileSelfDriving() {
        // A last showing at time 0 is long past, so the daily limit does not block, and the other
        // conditions decide.
        manager.setLastShowVoiceGuideTime(app, 0);
        // An attached EndPoiValidator counts as self driving here. While it is attached, the
        // bubble is refused no matter what the validator answers.
        manager.attachListener(new EndPoiValidator() {
            @Override public boolean isWaypointValid(EndPoiData.BaseInfo info) { return true; }
            @Override public boolean isDestinationValid(EndPoiData.BaseInfo info) { return true; }
            @Override public boolean searchSugPage(String query, SugPageCallBack callback) { return false; }
            @Override public int setTrafficEnabled(boolean enabled) { return 0; }
        });
        assertFalse(manager.shouldShowNavGuideBubble(app));
        // Once the listener is removed, only the saved guide state is left to decide.
        manager.clearListeners();
        // Saving true marks a driver who has used the assistant, so no bubble shows. Saving false
        // lets the bubble show again.
        manager.saveVoiceGuideState(app, true);
        assertFalse(manager.shouldShowNavGuideBubble(app));
        manager.saveVoiceGuideState(app, false);
        assertTrue(manager.shouldShowNavGuideBubble(app));
    }
}
