/*
 * Starts a local MockWebServer and points HostProvider's push host key at it, so the arrival
 * report travels over real HTTP. Loading the listener through Services shows that MsgGateUpload is
 * the registered PushReceiveListener. The listener is then given three responses, of which only
 * one may produce a request. tearDown clears the host before shutting the server down.
 */
package com.didi.sdk.foundation.push.didi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.push.SpiDepsApi;
import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.ByteArrayPushResponse;
import com.didi.sdk.push.PushReceiveListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import spi.Services;

/** The push-arrival report: the registered provider parses the Wire message and reports its id. */
@RunWith(RobolectricTestRunner.class)
public class MsgGateUploadTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free loopback port, and server.url carries that port into
        // the host setting.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HostProvider.getInstance().setHost(SpiDepsApi.HOST_KEY_PUSH, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        HostProvider.getInstance().setHost(SpiDepsApi.HOST_KEY_PUSH, null);
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void appPushMessageIsReportedOthersAreNot() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        PushReceiveListener<ByteArrayPushResponse> listener = Services.load(PushReceiveListener.class).get();
        assertTrue(listener instanceof MsgGateUpload);
        int type = MsgType.kMsgTypeAppPushMessageReq.value;

        // The inputs, in order, are another message type, the right type with a body that is not a
        // PushMsg, and a PushMsg with id 42. Only the last one should be reported, as a GET with
        // p_id 42 and state 3.
        listener.onReceive(new ByteArrayPushResponse(type + 1, new PushMsg(1L).toByteArray()));
        listener.onReceive(new ByteArrayPushResponse(type, new byte[] {(byte) 0xff}));
        listener.onReceive(new ByteArrayPushResponse(type, new PushMsg(42L).toByteArray()));

        // The report may be sent off the test thread, so takeRequest waits up to 5 seconds. The
        // 300 ms null check after the asserts shows that no second request followed.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/server/msgmonitor/update", request.getRequestUrl().encodedPath());
        assertEquals("42", request.getRequestUrl().queryParameter("p_id"));
        assertEquals("3", request.getRequestUrl().queryParameter("state"));
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
