/*
 * Runs the program from its Application to the home screen, with native graphics, against a
 * MockWebServer chosen per test. Each test points the host properties at the server, builds
 * MainActivity, feeds the system location service a GPS fix, then turns the main looper while
 * waiting for the network, so that callbacks posted from OkHttp threads run and can issue the next
 * request. The dispatcher answers by path prefix: reverse geocoding returns city 1, the home
 * request returns the reply passed in, and every other path returns the running-dispatch reply.
 * After each test the host properties, city, login and server are reset.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.map.config.ServerEnvironment;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.home.HHHomeRepository;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.unifylogin.store.LoginStore;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The start: the Application, then the launcher Activity with the home screen, against a server on 127.0.0.1
 * (the API and the POI host); a system fix is reverse-geocoded to its city, and the home list shows what the
 * home request for that city brings. Prints the screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own server, which
     * stopServer shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    /** The home request's replies: two message cards and a running dispatch. */
    static final String INDEX_REPLY = "{\"errno\":0,\"data\":{\"driverInfo\":{\"regStatus\":1},\"msgList\":["
            + "{\"title\":\"Rain tonight\",\"text\":\"Drive carefully\",\"push_time\":1700000000},"
            + "{\"title\":\"New bonus\",\"text\":\"Finish 5 orders\",\"action_button\":{\"text\":\"Go\",\"url\":\"http://bonus\"}}]}}";
    /**
     * One dispatch id, d42, which the first home row shows as Order in service: d42.
     */
    static final String RUNNING_REPLY = "{\"errno\":0,\"data\":{\"dispatchIds\":[\"d42\"]}}";
    /** A home reply with one message card that leads to a page, and whose button leads to another. */
    static final String CARD_REPLY = "{\"errno\":0,\"data\":{\"driverInfo\":{\"regStatus\":1},\"msgList\":["
            + "{\"title\":\"New bonus\",\"jump_url\":\"http://bonus/rules\",\"statistics_content\":\"bonus\","
            + "\"action_button\":{\"text\":\"Go\",\"url\":\"http://bonus/join\"}}]}}";

    /**
     * The location manager outlives each test's Application: the centre an earlier test started stops, so that
     * the listener this start registered gets the fixes of this test's system location service; like a new
     * process, the start knows no city.
     */
    @Before
    public void freshLocationCentre() {
        DIDILocationManagerImpl.getInstance(RuntimeEnvironment.getApplication()).stopLocService();
        LocationStorage.getInstance().setLastLocation(null);
        LocationService.getInstance().updateCityId(null);
    }

    @After
    public void stopServer() throws IOException {
        // The properties hold this test's server address, whose port closes at the end of this
        // method.
        System.clearProperty(HostProvider.HOST_PROPERTY);
        System.clearProperty(ServerEnvironment.POI_HOST_PROPERTY);
        LocationService.getInstance().updateCityId(null);
        LoginStore.getInstance().logout();
        server.shutdown();
    }

    /**
     * Starts the program against the local server, whose home request answers {@code indexReply}, hands the
     * location manager a fix and waits until the home list has the replies: the city's answer reloads the home
     * page, the running dispatch's reply reloads it once more.
     */
    private MainActivity startHome(String indexReply) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path includes the query string, so startsWith matches the endpoint whatever
                // parameters follow.
                final String path = request.getPath();
                return new MockResponse().setBody(path.startsWith("/reversegeo") ? "{\"city_id\":\"1\"}"
                        : path.startsWith("/dIndex") ? indexReply : RUNNING_REPLY);
            }
        });
        // The dispatcher is set before the server starts, so every request gets an answer from it.
        startServer();
        // The loaded flag is reset, so this start asks for the running dispatch again instead of
        // keeping a previous start's state.
        HHHomeRepository.setRunningDispatchLoaded(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        simulateFix(30.6, 114.3);
        // The loop ends once at least four requests have been served and OkHttp has no call in
        // flight, or after 10 s, whichever comes first. Each round idles the main looper, so
        // posted callbacks can start the next request, and sleeps 20 ms to let network threads
        // progress.
        for (long end = System.currentTimeMillis() + 10_000; (server.getRequestCount() < 4
                || NetRequestManager.getInstance().requestClient.getClient().dispatcher().runningCallsCount() > 0)
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle delivers whatever was posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the local server and points the program's hosts at it, as a run against a server on this machine does. */
    private void startServer() throws IOException {
        // Port 0 lets the system pick a free port; url("/") includes that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(HostProvider.HOST_PROPERTY, server.url("/").toString());
        System.setProperty(ServerEnvironment.POI_HOST_PROPERTY, server.url("/").toString());
    }

    @Test
    public void startsAndShowsHome() throws Exception {
        // a driver signed in before
        LoginStore.getInstance().saveLogin("ticket-7", "13800000000", 7L, 1);
        // The saved login provides the ticket that the home request must carry.
        MainActivity activity = startHome(INDEX_REPLY);
        assertSame(RuntimeEnvironment.getApplication(), HHDriverApplication.getInstance());
        RecyclerView list = activity.findViewById(R.id.home_list);

        View root = activity.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout makes the RecyclerView create its rows; without it
        // getChildCount would stay 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Three rows: the running dispatch followed by the two message cards.
        assertEquals(3, list.getChildCount());
        // the cards' AppCompat widgets find the AppCompat theme they need
        assertTrue(ShadowLog.getLogsForTag("ThemeUtils").isEmpty());
        assertEquals("Order in service: d42", ((TextView) list.getChildAt(0)).getText().toString());
        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println(tree);
        // The dump quotes each TextView's whole text, so the quoted Go matches only a view whose
        // entire text is Go.
        for (String text : new String[] {"Rain tonight", "Drive carefully", "New bonus", "Finish 5 orders", "\"Go\""}) {
            assertTrue(text, tree.toString().contains(text));
        }
        // takeRequest returns requests in arrival order. The first is the reverse geocode,
        // carrying the fix's coordinates as given.
        HttpUrl geo = server.takeRequest().getRequestUrl();
        assertEquals("/reversegeo", geo.encodedPath());
        assertEquals("30.6", geo.queryParameter("lat"));
        assertEquals("114.3", geo.queryParameter("lng"));
        assertEquals("1", DIDILocationManagerImpl.getInstance(activity).getReverseGeoResult().getCityId());
        // The second is the home request, whose city_id parameter and Cityid header both hold the
        // geocoded city, along with the signed-in ticket.
        RecordedRequest index = server.takeRequest();
        assertEquals("1", index.getRequestUrl().queryParameter("city_id"));
        assertEquals("ticket-7", index.getRequestUrl().queryParameter("ticket"));
        assertEquals("1", index.getHeader("Cityid"));
        // Drawing into a bitmap relies on the native graphics mode; the PNG is written under
        // target/screens.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aFixWithoutACityReachesTheReportButNoHomeRequest() throws Exception {
        // No dispatcher is set here, so the server answers the one queued reply, which has no
        // city_id.
        server.enqueue(new MockResponse().setBody("{}"));
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        simulateFix(31.2, 121.5);
        // Waits up to 10 s for the reverse geocode to arrive. The extra 200 ms lets its callback
        // post before the looper is idled.
        for (long end = System.currentTimeMillis() + 10_000; server.getRequestCount() < 1 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // the location report reads the fix from here
        assertEquals(31.2, LocationProvider.getInstance().getLocation().getLatitude(), 1e-9);
        // Without a city no home request is made: the city stays an empty string, the server saw a
        // single request and the home list is empty.
        assertEquals("", LocationService.getInstance().getCityId());
        assertEquals(1, server.getRequestCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.home_list)).getAdapter().getItemCount());
    }

    @Test
    public void aMessageCardAndItsButtonOpenTheirPages() throws Exception {
        MainActivity activity = startHome(CARD_REPLY);
        RecyclerView list = activity.findViewById(R.id.home_list);
        // Position 1 is the message card, because position 0 holds the running-dispatch row.
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        // Only events tracked after this count are checked, so events from the start itself are
        // left out.
        int tracked = Omega.getTrackedEvents().size();

        // Tapping the card opens its jump_url and tapping its button opens the button's url. Each
        // tap tracks one hh_home_statistics event whose content is the card's statistics_content,
        // bonus.
        card.performClick();
        assertEquals("http://bonus/rules", shadowOf(activity).getNextStartedActivity().getDataString());
        card.findViewById(R.id.tv_btn).performClick();
        assertEquals("http://bonus/join", shadowOf(activity).getNextStartedActivity().getDataString());
        List<Event> reports = Omega.getTrackedEvents().subList(tracked, Omega.getTrackedEvents().size());
        assertEquals(2, reports.size());
        for (Event report : reports) {
            assertEquals("hh_home_statistics", report.getEventId());
            assertEquals("bonus", report.getAttr("content"));
        }
    }

    /** A fix of the system's GPS provider, as the location manager receives it. */
    private static void simulateFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        // The idle before lets the location manager's pending registration run, so the system
        // service has a listener when the fix arrives; the idle after delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes one line per view, indented two spaces per depth level, with each TextView's text in
     * quotes, and recurses into children in child order.
     */
    private static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
