package com.didi.sdk.foundation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushSdk;

/** Push params merge and the push-ticket re-request after a kick-off. */
@RunWith(RobolectricTestRunner.class)
public class PushFlavorConfigTest {

    /** Answers each request with the next queued body; null answers with a transport failure. */
    static class FakeClient extends NetRequestClient {
        final List<String> urls = new ArrayList<>();
        final ArrayDeque<String> answers = new ArrayDeque<>();

        FakeClient() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Object request(NetRequestType type, String url, Map<String, String> headers,
                              Map<String, Object> params, CommonRequestCallback<?> callback) {
            urls.add(url);
            String body = answers.poll();
            if (body == null) callback.onFailure(url, CommonRequestCallback.ERRNO_NET, "down");
            else callback.onSuccess(url, body.getBytes(StandardCharsets.UTF_8));
            return new Object();
        }
    }

    private final FakeClient client = new FakeClient();
    private NetRequestClient realClient;
    private final Integer[] result = new Integer[1];
    private final PushConnStateListener.Callback callback = new PushConnStateListener.Callback() {
        @Override public void onSuccess() { result[0] = 0; }
        @Override public void onError(int errno) { result[0] = errno; }
    };

    @Before
    public void setUp() {
        realClient = NetRequestManager.getInstance().requestClient;
        NetRequestManager.getInstance().requestClient = client;
        PushSdk.getInstance().setUserInfo(new PushSdk.UserInfo(true, null));
    }

    @After
    public void tearDown() {
        NetRequestManager.getInstance().requestClient = realClient;
        PushSdk.getInstance().setUserInfo(null);
    }

    private void kickOff() {
        PushFlavorConfig.addPushOnKickOffError(callback);
        shadowOf(Looper.getMainLooper()).idle();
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
    public void internalErrorIsRetriedOnce() {
        client.answers.add("{\"errno\":50000}");
        client.answers.add("{\"errno\":50000}");
        kickOff();
        assertEquals(Integer.valueOf(50000), result[0]);
        assertEquals(2, client.urls.size());
        assertTrue(client.urls.get(0), client.urls.get(0).endsWith("/passport/login/v5/pushTicket"));
    }

    @Test
    public void successAfterRetry() {
        client.answers.add("{\"errno\":50000}");
        client.answers.add("{\"errno\":0}");
        kickOff();
        assertEquals(Integer.valueOf(0), result[0]);
    }

    @Test
    public void otherErrnoIsReported() {
        client.answers.add("{\"errno\":7}");
        kickOff();
        assertEquals(Integer.valueOf(7), result[0]);
        assertEquals(1, client.urls.size());
    }

    @Test
    public void transportFailureReportsMinusOne() {
        kickOff();
        assertEquals(Integer.valueOf(-1), result[0]);
    }

    @Test
    public void loggedOutUserSendsNothing() {
        PushSdk.getInstance().setUserInfo(new PushSdk.UserInfo(false, null));
        kickOff();
        assertEquals(Integer.valueOf(-1), result[0]);
        assertEquals(0, client.urls.size());
    }
}
