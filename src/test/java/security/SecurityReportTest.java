/*
 * Loads the ISecurityReportService implementation through qz.ServiceRegistry and checks it against
 * the state SecurityWrapper records: the application the SDK received at start, the events
 * reported to it, and the mode init chooses. The second test calls init twice with different
 * configs, so init can be re-run.
 */
package security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.sdk.business.api.ISecurityReportService;
import com.didi.sdk.business.api.SecurityInitConfig;
import com.didi.security.wireless.adapter.SecurityWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The security SDK set up at start through the registered service, and the order events it reports. */
@RunWith(RobolectricTestRunner.class)
public class SecurityReportTest {

    private static ISecurityReportService service() {
        return qz.ServiceRegistry.load(ISecurityReportService.class).get();
    }

    @Test
    public void startSetsUpTheSdkAndOrderEventsReachIt() {
        assertSame(RuntimeEnvironment.getApplication(), SecurityWrapper.getApplication());
        service().reportGrabOrder("o1");
        List<String[]> events = SecurityWrapper.getReportedEvents();
        // Only the newest event is checked, because start may already have reported others.
        assertArrayEquals(new String[]{"event_grab_order", "o1"}, events.get(events.size() - 1));
    }

    @Test
    public void debugBuildSelectsComMode() throws Exception {
        service().init(new SecurityInitConfig(RuntimeEnvironment.getApplication(), true));
        // The second SecurityInitConfig argument selects the mode, with true giving COM and false
        // giving UNCOM.
        assertEquals("COM", new JSONObject(service().getSecurityInfo("s")).getString("mode"));
        service().init(new SecurityInitConfig(RuntimeEnvironment.getApplication(), false));
        assertEquals("UNCOM", new JSONObject(service().getSecurityInfo("s")).getString("mode"));
    }
}
