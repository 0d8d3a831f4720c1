/*
 * Tests the tracker's building blocks: a bounded queue that evicts its oldest entries, a
 * time-based cache of track data, per-driver info persisted in preferences, and gateway settings
 * taken from an environment context. The env and context helpers give fixed answers, so each test
 * varies only the value it checks, such as driver id, app source or gateway URL.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TrackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The tracker's queue, cache, driver identity and gateway settings. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void fullQueueEvictsTheOldest() {
        List<String> evicted = new ArrayList<>();
        // With capacity 3 the fourth offer evicts "a" through the callback, and drain returns the
        // rest oldest first.
        BoundedQueue<String> queue = new BoundedQueue<>(3, evicted::add);
        for (String s : new String[]{"a", "b", "c", "d"}) {
            queue.offer(s);
        }
        assertEquals(Collections.singletonList("a"), evicted);
        assertEquals(Arrays.asList("b", "c", "d"), queue.drain());
    }

    /**
     * The timeout fails the test if an offer at capacity 0 blocks or loops.
     */
    @Test(timeout = 2000)
    public void queueWithoutCapacityKeepsTheNewest() {
        // At capacity 0 each offer replaces the previous item, so only the newest, "b", is
        // drained.
        BoundedQueue<String> queue = new BoundedQueue<>(0);
        queue.offer("a");
        queue.offer("b");
        assertEquals(Collections.singletonList("b"), queue.drain());
    }

    @Test
    public void cacheRejectsTracksCloserThanTheInterval() {
        long now = System.currentTimeMillis();
        // The constructor value is the age in milliseconds past which tracks are trimmed, as the
        // expiry test shows with 10_000.
        CacheCollection<TrackData> cache = new CacheCollection<>(60_000);
        // Tracks closer than 1000 ms to the last accepted one are rejected: now+500 is dropped,
        // while now+1000 sits exactly at the interval and is kept.
        cache.setMinIntervalMillis(1000);
        cache.add(new TrackData(now));
        cache.add(new TrackData(now + 500));
        assertEquals(1, cache.size());
        cache.add(new TrackData(now + 1000));
        assertEquals(2, cache.size());
    }

    @Test
    public void rangeKeepsStartAndDropsEnd() {
        long now = System.currentTimeMillis();
        CacheCollection<TrackData> cache = new CacheCollection<>(60_000);
        for (long t : new long[]{now, now + 999, now + 1000}) {
            cache.add(new TrackData(t));
        }
        // getInRange includes the start and excludes the end, so now and now+999 count and
        // now+1000 does not.
        assertEquals(2, cache.getInRange(now, now + 1000).size());
    }

    @Test
    public void expiredTracksAreTrimmedOnAdd() {
        long now = System.currentTimeMillis();
        CacheCollection<TrackData> cache = new CacheCollection<>(10_000);
        // This track is 20 s old, past the 10 s window, and is trimmed when the next track is
        // added.
        cache.add(new TrackData(now - 20_000));
        cache.add(new TrackData(now));
        assertEquals(1, cache.size());
    }

    @Test
    public void savedCountryIsReadBackPerDriver() {
        Context ctx = RuntimeEnvironment.getApplication();
        DriverInfo info = new DriverInfo();
        // Saving driver 42 records its country and coordinate. Driver 43 reports the same country
        // code yet does not match, so the saved values are kept per driver.
        info.loadFrom(context("42", AppSource.DIDI_DRIVER, 1));
        info.saveTo(ctx);
        assertTrue(info.isSameCountry(ctx));
        assertTrue(info.isSameCoordinate(ctx));
        DriverInfo other = new DriverInfo();
        other.loadFrom(context("43", AppSource.DIDI_DRIVER, 1));
        assertFalse(other.isSameCountry(ctx));
        // A DIDI_DRIVER source gets no prefix, while the hitchhiking source with the hitchhiking
        // biz type gets "C".
        assertEquals("42", info.getDriverIdWithPrefix());
    }

    @Test
    public void hitchhikingDriverGetsPrefix() {
        DriverInfo info = new DriverInfo();
        info.loadFrom(context("42", AppSource.DIDI_HITCHHIKING, Constants.HitchhikingBiz.HITCHHIKING_BIZ_TYPE));
        assertEquals("C42", info.getDriverIdWithPrefix());
    }

    @Test
    public void gatewayTakesTheEnvironmentsUrlAndKeepsDefaultForEmpty() {
        // An empty URL is ignored and the default gateway stays in place.
        GatewayConfig.setGatewayUrl("");
        assertEquals(GatewayConfig.SAFETY_GATEWAY_URL, GatewayConfig.getGatewayUrl());
        // A null headers map is accepted, and the next configure supplies headers that can then be
        // read back.
        GatewayConfig.configure(env("https://x", null));
        assertEquals("https://x", GatewayConfig.getGatewayUrl());
        GatewayConfig.configure(env("https://y", Collections.singletonMap("k", "v")));
        assertEquals("v", GatewayConfig.getKopHeaders().get("k"));
        // Restores the default so the static URL does not carry into other tests.
        GatewayConfig.setGatewayUrl(GatewayConfig.SAFETY_GATEWAY_URL);
    }

    private static IEnvContext env(String url, Map<String, String> headers) {
        return new IEnvContext() {
            @Override
            public String getUrlKop() {
                return url;
            }

            @Override
            public Map<String, String> getKopHeaders() {
                return headers;
            }
        };
    }

    /**
     * Everything except driver id, app source and biz type is fixed, so country CN and coordinate
     * 1.5, 2.5 are the same for every driver.
     */
    private static ITrackerContext context(String driverId, AppSource source, int bizType) {
        return new ITrackerContext() {
            public String getToken() { return "t"; }
            public String getDriverId() { return driverId; }
            public int getBizType() { return bizType; }
            public int getDataSourceType() { return 0; }
            public Country getCountry() { return new Country("CN"); }
            public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate(1.5, 2.5); }
            public AppSource getAppSource() { return source; }
            public String getAppKey() { return "k"; }
            public String getAppSecret() { return "s"; }
        };
    }
}
