/*
 * Each report is one event under EVENT_ID whose only attribute maps the name to the value, held in
 * an immutable single-entry map.
 */
package ye;

import com.didichuxing.omega.sdk.Omega;

import java.util.Collections;

/** Sends one OneSDK statistic, a name and its value, as an analytics event. */
public class StatsReporter {
    public static final String EVENT_ID = "pub_sstg_onesdk_stats";

    public void report(String name, String value) {
        Omega.trackEvent(EVENT_ID, Collections.singletonMap(name, value));
    }
}
