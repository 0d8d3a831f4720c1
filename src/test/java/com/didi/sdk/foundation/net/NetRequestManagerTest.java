/*
 * Starts a MockWebServer on the loopback address and points HostProvider's KEY_BASE host at it, so
 * requests built from a NetParam path or API name reach that server; the host is cleared again
 * afterwards. Result implements NetRequestCallback. It keeps the response or error in atomics,
 * counts down a latch, and pumps the main looper while waiting, since delivery goes through it.
 * The tests check the recorded method, path and body, and how responses, HTTP errors and
 * unreadable bodies split between the two callback methods. They also cover cancellation by handle
 * and by lifecycle, NetParam's filtering and cloning, and URL normalisation.
 */
package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The net layer as the app starts it: requests go to the host setting, answers and errors reach the callback. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestManagerTest {
    private MockWebServer server;

    /**
     * Either callback counts the latch down, so await returns after whichever comes first. A test
     * can also read done's count to see that nothing arrived.
     */
    static class Result<T> implements NetRequestCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> response = new AtomicReference<>();
        final AtomicReference<BaseNetResponse> error = new AtomicReference<>();

        @Override
        public void onReceiveResponse(String url, T r) {
            response.set(r);
            done.countDown();
        }

        @Override
        public void onReceiveError(String url, BaseNetResponse r) {
            error.set(r);
            done.countDown();
        }

        /**
         * Waits in 20 ms slices and idles the main looper between them so that posted callbacks
         * run. After ten seconds it gives up silently, and the caller's later assertions then fail
         * instead.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** A bean the way callers declare theirs. */
    static final class Bean extends BaseNetResponse {
        Data data;

        static final class Data {
            String name;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The host includes scheme, port and trailing slash. As hostBecomesHttpsBaseUrl shows,
        // buildUrl keeps an explicit http scheme with a port and drops the trailing slash.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // HostProvider is process-wide, so the host is cleared to keep this server's address out
        // of later tests.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, null);
        server.shutdown();
    }

    @Test
    public void getSendsParamsAndParsesBeanOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"name\":\"n\"}}"));
        // Each use site makes an empty anonymous subclass. That keeps the type argument, such as
        // Bean, in the class's generic signature where reflection can find it; a plain new
        // Result<Bean>() would lose it to erasure.
        Result<Bean> result = new Result<Bean>() {
        };
        // A path request defaults to GET with its params in the query string, so type=1 becomes
        // ?type=1 after the path.
        NetParam param = new NetParam.Builder().setPath("dMessageBox/index").putParam("type", 1).build();

        assertNotNull(NetRequestManager.getInstance().request(param, result));
        result.await();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        assertEquals("/dMessageBox/index?type=1", recorded.getPath());
        Bean bean = (Bean) result.response.get();
        assertEquals(0, bean.errno);
        assertEquals("n", bean.data.name);
    }

    @Test
    public void postSendsFormAndKeepsNonZeroErrnoAsResponse() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":1001,\"errmsg\":\"busy\"}"));
        Result<BaseNetResponse> result = new Result<BaseNetResponse>() {
        };
        // setApiName yields the path /dGetSceneCard, and POST sends the params as a form body,
        // oid=123.
        NetParam param = new NetParam.Builder().setApiName("dGetSceneCard").setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.WORKER).addParam("oid", "123").build();

        NetRequestManager.getInstance().request(param, result);
        result.await();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/dGetSceneCard", recorded.getPath());
        assertEquals("oid=123", recorded.getBody().readUtf8());
        // A well-formed body with a non-zero errno, 1001 here, still goes to onReceiveResponse,
        // and the error callback stays untouched.
        assertEquals(1001, ((BaseNetResponse) result.response.get()).errno);
        assertNull(result.error.get());
    }

    @Test
    public void httpErrorAndUnreadableBodyGoToOnReceiveError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        Result<BaseNetResponse> http = new Result<BaseNetResponse>() {
        };
        Result<BaseNetResponse> body = new Result<BaseNetResponse>() {
        };

        NetRequestManager.getInstance().request(new NetParam.Builder().setPath("a").build(), http);
        http.await();
        NetRequestManager.getInstance().request(new NetParam.Builder().setPath("b").build(), body);
        body.await();

        // HTTP 500 becomes an error whose errno is the status code. A 200 with an unparseable body
        // gives a negative errno.
        assertEquals(500, http.error.get().errno);
        assertNull(http.response.get());
        assertTrue(body.error.get().errno < 0);
    }

    @Test
    public void cancelledOrDestroyedRequestDeliversNothing() throws Exception {
        // A 300 ms header delay keeps both answers in flight long enough for the cancel and the
        // ON_DESTROY to come first.
        server.enqueue(new MockResponse().setBody("{}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody("{}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        Result<BaseNetResponse> cancelled = new Result<BaseNetResponse>() {
        };
        Result<BaseNetResponse> destroyed = new Result<BaseNetResponse>() {
        };
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread check on state changes.
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);

        Object handle = NetRequestManager.getInstance().request(new NetParam.Builder().setPath("a").build(), cancelled);
        NetRequestManager.getInstance().cancelRequest(handle);
        NetRequestManager.getInstance().requestWithLifecycle(owner.getLifecycle(),
                new NetParam.Builder().setPath("b").build(), destroyed);
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // About 800 ms of sleeping and idling, well past the 300 ms delay, gives any late callback
        // time to be delivered and counted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, cancelled.done.getCount());
        assertEquals(1, destroyed.done.getCount());
    }

    @Test
    public void addParamDropsEmptyValuesAndCloneCopiesParams() {
        // addParam drops the string null and the empty string, so only x=1 remains.
        NetParam param = new NetParam.Builder().setBaseUrl("https://a").setPath("/p")
                .addParam("k", "null").addParam("e", "").addParam("x", 1).build();
        NetParam clone = param.clone();

        assertEquals(java.util.Collections.singletonMap("x", 1), param.params);
        assertEquals(param.params, clone.params);
        // The clone gets an equal but separate map, so a put on one leaves the other unchanged.
        assertTrue(param.params != clone.params);
    }

    @Test
    public void hostBecomesHttpsBaseUrl() {
        assertEquals("https://a.b/c", NetRequestManager.normalizeUrl("http://a.b/c"));
        assertEquals("https://a.b", NetRequestManager.buildUrl("a.b"));
        assertEquals("http://127.0.0.1:80", NetRequestManager.buildUrl("http://127.0.0.1:80/"));
        assertEquals("", NetRequestManager.normalizeUrl(""));
    }

    @Test
    public void noBaseUrlSendsNothing() {
        Result<BaseNetResponse> result = new Result<BaseNetResponse>() {
        };
        // With an empty base URL, both request and requestNew return null and the server records
        // no request.
        assertNull(NetRequestManager.getInstance().request(new NetParam.Builder().setBaseUrl("").build(), result));
        assertNull(NetRequestManager.getInstance().requestNew(new NetParam.Builder().setBaseUrl("").setPath("a").build(), result));
        assertEquals(0, server.getRequestCount());
    }
}
