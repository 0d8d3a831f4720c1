/*
 * Checks a set of app-level helpers, mostly through shared singletons and static state: detection
 * option validation, a replaceable log sink that also reports to the analytics SDK, the
 * demo-package check driven by DeviceInfo, the HTTP-DNS resolver against a local MockWebServer,
 * JSON helpers, model-list toggles and the default loggers. Tests that change global state (device
 * context, DNS host, login) restore it in finally blocks, because later tests in the same process
 * read the same singletons.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.didi.nav.sdk.driver.order.trip.RouteRequesterImpl;
import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.foundation.logger.DefaultTagLogger;
import com.didi.sdk.foundation.logger.DownloadTask;
import com.didi.tools.performance.hook.utils.HookToggles;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.store.LoginStore;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didiglobal.lolly.data.DnsRecord;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.detect.DetectOptions;
import app.log.LogHelper2;
import device.DeviceInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The app-level helpers: detect options, package-download log, demo check, HTTP-DNS, JSON, toggles, loggers. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void detectOptionsWorkOutSampling() {
        // For these inputs the builder yields sampleCount 3 and sampleBudget 5; the test pins
        // those results rather than the formula behind them.
        DetectOptions o = new DetectOptions.Builder().fps(30).detectTime(2000).frameSkip(4).sampleRatio(0.5f).cropRatio(0.8f).build();
        assertEquals(3, o.sampleCount);
        assertEquals(5, o.sampleBudget);
        // Validation happens in build() and throws a RuntimeException whose message is compared
        // exactly, so rewording it breaks these checks.
        try {
            new DetectOptions.Builder().fps(30).detectTime(500).frameSkip(4).sampleRatio(0.5f).build();
            fail();
        } catch (RuntimeException e) {
            assertEquals("detect time less than 1000ms", e.getMessage());
        }
        try {
            new DetectOptions.Builder().fps(30).detectTime(2000).frameSkip(0).sampleRatio(0.5f).build();
            fail();
        } catch (RuntimeException e) {
            assertEquals("frameSkip is 0 or less than 0", e.getMessage());
        }
    }

    @Test
    public void packageDownloadLog() {
        // Passing null installs a default logger rather than leaving none, so getLogger is
        // non-null afterwards.
        LogHelper2.INSTANCE.setLoggerOrDefault(null);
        assertNotNull(LogHelper2.INSTANCE.getLogger());
        List<String> got = new ArrayList<>();
        LogHelper2.INSTANCE.setLoggerOrDefault((msg, tr) -> got.add(msg + "/" + tr));
        // The lambda joins message and throwable, so a null throwable shows up as the text "null".
        LogHelper2.INSTANCE.log("m", null);
        assertEquals(Collections.singletonList("m/null"), got);
        // reportLog goes to the analytics SDK, and the newest tracked event carries the text under
        // the "log" attribute.
        LogHelper2.INSTANCE.reportLog("x");
        List<Event> events = Omega.getTrackedEvents();
        Event event = events.get(events.size() - 1);
        assertEquals("tech_trace_2", event.getEventId());
        assertEquals("x", event.getAttr("log"));
    }

    @Test
    public void demoAppIsTheLollyDemoPackage() {
        // With the test application's own package the check is false; it turns true only after
        // DeviceInfo is given the lolly demo package name.
        assertFalse(DemoAppChecker.INSTANCE.isDemoApp());
        // The wrapper returns itself as application context, so DeviceInfo reads the overridden
        // package name whichever context it keeps.
        DeviceInfo.init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return "com.didiglobal.lolly.demo";
            }
        });
        try {
            assertTrue(DemoAppChecker.INSTANCE.isDemoApp());
        } finally {
            // Reinitialising with the real application restores DeviceInfo even when the assertion
            // fails, so later tests see the normal package.
            DeviceInfo.init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void httpDnsAsksTheConfiguredHostForTheSignedInDriver() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two responses are queued. The first holds one record with an empty host, which the
        // resolver drops, leaving only a.com. The second, a 500, must yield an empty list.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"host\":\"a.com\",\"ttl\":60},{\"host\":\"\",\"ttl\":9}]}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // Port 0 lets the system pick a free port, and server.url then carries that port into the
        // configured DNS host.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            HostProvider.getInstance().setHost(HostProvider.KEY_HTTP_DNS, server.url("/d").toString());
            // The saved uid 7 shows up as uid=7 in the request query, tying the lookup to the
            // signed-in driver.
            OneLoginFacade.getStoreApi().saveLogin("tk", null, 7L, 0);
            List<? extends DnsRecord> records = resolve(new LinkedHashSet<>(Arrays.asList("a.com", "b.com")));
            assertEquals(1, records.size());
            assertEquals("a.com", records.get(0).getHost());
            assertTrue(records.get(0).getIps().isEmpty());
            RecordedRequest request = server.takeRequest();
            // The body sends the requested hosts joined by a space, encoded as %20, in set order;
            // that is why the test uses a LinkedHashSet.
            assertEquals("/d?v=1.0.0&ipv6=1&uid=7", request.getPath());
            assertEquals("hosts=a.com%20b.com", request.getBody().readUtf8());
            assertTrue(resolve(Collections.singleton("c.com")).isEmpty());
            // An empty host set returns an empty list without any request, so the server count
            // stays at 2 after three resolve calls.
            assertTrue(resolve(Collections.emptySet()).isEmpty());
            assertEquals(2, server.getRequestCount());
        } finally {
            // Clearing the host and logging out keeps the DNS endpoint and the login from leaking
            // into other tests.
            HostProvider.getInstance().setHost(HostProvider.KEY_HTTP_DNS, null);
            LoginStore.getInstance().logout();
            server.shutdown();
        }
    }

    /**
     * Turns the callback API into a blocking call. The latch is released when the callback fires,
     * and the AtomicReference hands the value set on the callback thread to the test thread. The
     * callback returns kotlin Unit because it is a Kotlin function type, and the test fails if no
     * answer comes within ten seconds.
     */
    private static List<? extends DnsRecord> resolve(java.util.Set<String> hosts) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<? extends DnsRecord>> result = new AtomicReference<>();
        HttpDnsResolver.resolve(hosts, dns -> {
            result.set(dns);
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void jsonHelpers() {
        List<Integer> list = JsonParser.parseList("[1,2]", new TypeToken<List<Integer>>() {}.getType());
        assertEquals(Arrays.asList(1, 2), list);
        // Unparsable input gives an empty list rather than an exception, and an empty string
        // likewise gives an empty map.
        assertTrue(JsonParser.parseList("bad", new TypeToken<List<Integer>>() {}.getType()).isEmpty());
        // formatTop prints the first n items of the set as a JSON array, followed by the total
        // count: here a and b out of five.
        assertEquals("top2=[\"a\",\"b\"] ... 共5个",
                JsonParser.formatTop(new LinkedHashSet<>(Arrays.asList("a", "b", "c", "d", "e")), 2));
        Map<String, Integer> map = JsonParser.parseMap("");
        assertTrue(map.isEmpty());
    }

    @Test
    public void hookTogglesFollowModelLists() {
        String model = android.os.Build.MODEL;
        // The white list is comma-separated with spaces; a list containing the current Build.MODEL
        // enables the hook, while a list without it, or the toggle off, disables it.
        Apollo.setToggle("hook_io_thread_count", true, Collections.singletonMap("white_models", "a, " + model));
        assertTrue(HookToggles.isIoThreadCountEnabled());
        Apollo.setToggle("hook_io_thread_count", true, Collections.singletonMap("white_models", "a, zz"));
        assertFalse(HookToggles.isIoThreadCountEnabled());
        Apollo.setToggle("hook_io_thread_count", false, Collections.emptyMap());
        assertFalse(HookToggles.isIoThreadCountEnabled());
        // A model on the black list disables the check even though its toggle is on.
        Apollo.setToggle("hook_io_thread_count_check", true, Collections.singletonMap("black_models", model));
        assertFalse(HookToggles.isIoThreadCountCheckEnabled());
    }

    @Test
    public void routeRequestIsPassedOn() {
        List<Object> got = new ArrayList<>();
        RouteRequesterImpl impl = new RouteRequesterImpl(new com.didi.nav.sdk.common.navigation.NavigationManager());
        // With a NavigationManager the requester calls the callback exactly once; the test keeps
        // only the callback's last argument.
        impl.requestRoute(null, null, Collections.emptyList(), (s, e, w) -> got.add(w));
        assertEquals(1, got.size());
        try {
            // A null manager ends in a NullPointerException on request rather than a silent no-op.
            new RouteRequesterImpl(null).requestRoute(null, null, Collections.emptyList(), null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void loggers() {
        ShadowLog.clear();
        // logInfo without a tag writes under the tag "default", while logError uses the given tag
        // at ERROR level.
        new DefaultTagLogger().logInfo("m");
        new DefaultTagLogger().logError("t", "e");
        assertEquals("m", ShadowLog.getLogsForTag("default").get(0).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("t").get(0).type);
        try {
            // A config built without a context is rejected with a NullPointerException carrying
            // exactly this message.
            DownloadTask.getInstance().initWithConfig(new LogConfig.Builder().build());
            fail();
        } catch (NullPointerException e) {
            assertEquals("The context of logger shouldn't be null.", e.getMessage());
        }
        // Tagged logging still works after the failed init, writing under the given tag.
        DownloadTask.getInstance().logInfoTagged("lt", "x");
        assertEquals("x", ShadowLog.getLogsForTag("lt").get(0).msg);
    }
}
