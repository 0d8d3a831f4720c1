/*
 * Covers the driver identity stores backed by shared preferences, and the passport analytics
 * events. setUp nulls the singleton instances and the cached uid so each test reads the
 * preferences afresh; without it, a store built in one test would keep serving its values in the
 * next.
 */
package app.passport;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The driver's id and info kept in preferences, and the sign-in events. */
@RunWith(RobolectricTestRunner.class)
public class PassportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfigStore.instance = null;
        AppConfigStore.cachedUid = 0;
        DriverInfoStore.instance = null;
    }

    private void putDriverId(String id) {
        // commit writes synchronously, so the value is in place before the store reads it.
        context.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_id", id).commit();
    }

    @Test
    public void driverIdIsReadAndItsNumberCached() {
        putDriverId("12345");
        AppConfigStore store = AppConfigStore.getInstance(context);
        assertEquals(12345L, store.getUid());
        // The later write is not seen, because the store keeps the id it read first.
        putDriverId("9");
        assertEquals("12345", store.getDriverId());
    }

    @Test
    public void aDriverIdThatIsNoNumberGivesUidZero() {
        putDriverId("abc");
        // A non-numeric id yields uid 0 rather than an exception.
        assertEquals(0L, AppConfigStore.getInstance(context).getUid());
    }

    @Test
    public void driverInfoReadsCarTypeAndRoleAndResetClearsIt() {
        context.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit()
                .putString("car_type", "A").putInt("driver_role", 0).commit();
        DriverInfoStore store = DriverInfoStore.getInstance(context);
        assertEquals("A", store.getCarType());
        assertEquals(0, store.getDriverRole());
        // reset discards the stored role, and the getter then returns 2.
        store.reset();
        assertEquals(2, store.getDriverRole());
    }

    @Test
    public void kickoffAndLoginAreTracked() {
        PassportReport.reportKickoff(3, "p");
        PassportReport.reportLogin();
        List<Event> events = Omega.getTrackedEvents();
        // Kickoff is sent before login, so it is the second-to-last tracked event.
        Event kickoff = events.get(events.size() - 2);
        assertEquals("tech_kickoff_report", kickoff.getEventId());
        assertEquals(3, kickoff.getAttr("scene"));
        assertEquals("p", kickoff.getAttr("params"));
        assertEquals("hh_driver_login_en", events.get(events.size() - 1).getEventId());
    }
}
