package com.didi.sdk.foundation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import push.PushSdk;

/** Push params merge and the push-ticket re-request after a kick-off. */
@RunWith(RobolectricTestRunner.class)
public class PushFlavorConfigTest {
    private final MockWebServer server = new MockWebServer();
    private final Integer[] result = new Integer[1];
    private final PushConnStateListener.Callback callback = new PushConnStateListener.Callback() {
        @Override public void onSuccess() { result[0] = 0; }
        @Override public void onError(int errno) { result[0] = errno; }
    };

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HostProvider.getInstance().setHost(SpiDepsApi.HOST_KEY_PASSPORT, server.url("/").toString());
        PushSdk.getInstance().setUserInfo(new PushSdk.UserInfo(true, null));
    }

    @After
    public void tearDown() throws Exception {
        PushSdk.getInstance().setUserInfo(null);
        server.shutdown();
    }

    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void extraParamsReplaceSameKeys() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("token", "x");
        PushSdk.getInstance().setUserInfo(new PushSdk.UserInfo(true, () -> extra));
        Map<String, Object> map = new HashMap<>();
        map.put("p_id", "1");
        map.put("token", "t");
        assertSame(map, PushFlavorConfig.addPushParams(map));
        assertEquals("x", map.get("token"));
        assertEquals("1", map.get("p_id"));
    }

    @Test
    public void noUserLeavesParams() {
        PushSdk.getInstance().setUserInfo(null);
        Map<String, Object> map = new HashMap<>();
        map.put("token", "t");
        assertEquals("t", PushFlavorConfig.addPushParams(map).get("token"));
    }

    @Test
    public void internalErrorIsRetriedOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":50000}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":50000}"));
        PushFlavorConfig.addPushOnKickOffError(callback);
        awaitResult();
        assertEquals(Integer.valueOf(50000), result[0]);
        assertEquals(2, server.getRequestCount());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/passport/login/v5/pushTicket"));
    }

    @Test
    public void successAfterRetry() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":50000}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        PushFlavorConfig.addPushOnKickOffError(callback);
        awaitResult();
        assertEquals(Integer.valueOf(0), result[0]);
    }

    @Test
    public void otherErrnoIsReported() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":7}"));
        PushFlavorConfig.addPushOnKickOffError(callback);
        awaitResult();
        assertEquals(Integer.valueOf(7), result[0]);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void transportFailureReportsMinusOne() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        PushFlavorConfig.addPushOnKickOffError(callback);
        awaitResult();
        assertEquals(Integer.valueOf(-1), result[0]);
    }

    @Test
    public void loggedOutUserSendsNothing() {
        PushSdk.getInstance().setUserInfo(new PushSdk.UserInfo(false, null));
        PushFlavorConfig.addPushOnKickOffError(callback);
        assertEquals(Integer.valueOf(-1), result[0]);
        assertEquals(0, server.getRequestCount());
    }
}
