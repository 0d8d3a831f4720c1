/*
 * Checks that EidService, built by RpcServiceFactory against a local MockWebServer, posts the
 * session-id request as JSON to a fixed path and parses the "{}" reply into a SessionIdResult. The
 * recorded request is checked first. Then the main looper is pumped until the callback fires,
 * since the result is delivered there asynchronously.
 */
package eid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.eid.bean.EidSessionIdParam;
import com.didichuxing.security.eid.bean.SessionIdResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The eID session call: a JSON post to its path, answered on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class EidServiceTest {
    @Test
    public void sessionIdIsPostedAsJsonAndParsed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            EidService service = new RpcServiceFactory(RuntimeEnvironment.getApplication())
                    .create(EidService.class, server.url("/").toString());
            // A one-slot array lets the anonymous callback store its result, because the callback
            // can only capture effectively final locals.
            SessionIdResult[] result = new SessionIdResult[1];
            service.applySessionId(new EidSessionIdParam(), Collections.emptyMap(), new RpcService.Callback<SessionIdResult>() {
                @Override
                public void onSuccess(SessionIdResult r) {
                    result[0] = r;
                }

                @Override
                public void onFailure(IOException e) {
                }
            });
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("/sec/risk-gateway/common/dd_eid_apply_sessionid", request.getRequestUrl().encodedPath());
            // Splitting on ";" drops any charset parameter, so only the media type is compared.
            assertEquals("application/json", request.getHeader("Content-Type").split(";")[0]);
            // Polls at most 100 times with 20 ms sleeps, about two seconds in all, idling the main
            // looper each round so a posted callback can run.
            for (int i = 0; i < 100 && result[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(result[0]);
        } finally {
            server.shutdown();
        }
    }
}
