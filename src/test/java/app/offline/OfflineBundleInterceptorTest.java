/*
 * Checks OfflineBundleInterceptor against a temporary package folder registered with OfflinePkgMgr
 * under one URL prefix; offline serving is switched on for each test and off afterwards. Each test
 * builds a one-off chain whose proceed counts its calls and returns a fixed network response. That
 * lets a test tell a hit (file bytes served, proceed never called) from a miss (the same response
 * object passed back, proceed called once).
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import app.hybrid.ResourceInterceptorTest;
import app.hybrid.intercept.Interceptor2;
import com.didichuxing.pkg.download.OfflinePkgMgr;
import db.InterceptRequestWrapper;
import db.InterceptResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline H5 bundle interceptor: a bundle hit is served from the package, anything else goes down the chain. */
@RunWith(RobolectricTestRunner.class)
public class OfflineBundleInterceptorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * assertSame compares against this exact object to prove that a miss returns the downstream
     * response unchanged.
     */
    private final InterceptResponse passed = new InterceptResponse("text/plain", "utf-8", new byte[0], InterceptResponse.TYPE_NETWORK);
    private int proceeded;

    @Before
    public void setUp() throws Exception {
        File dir = tmp.newFolder("pkg");
        Files.write(new File(dir, "app.js").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        OfflinePkgMgr.getInstance().addPkg("https://h5.x/", dir);
        DownloadTask.Config.setOfflineEnabled(true);
    }

    @After
    public void tearDown() {
        OfflinePkgMgr.getInstance().removePkg("https://h5.x/");
        DownloadTask.Config.setOfflineEnabled(false);
    }

    @Test
    public void bundleHitIsServedWithOfflineHeaders() throws Exception {
        // The ?v=2 query is ignored in the lookup, so the versioned URL still hits app.js.
        InterceptRequestWrapper req = request("https://h5.x/app.js?v=2");
        InterceptResponse res = new OfflineBundleInterceptor().intercept2(chain(req));

        assertEquals("x", new String(res.getDataBytes(), StandardCharsets.UTF_8));
        assertEquals(200, res.getStatusCode());
        assertEquals(InterceptResponse.TYPE_OFFLINE, res.getType());
        Map<String, String> headers = res.getResponseHeaders();
        assertEquals("offline", headers.get("fusion_source"));
        assertEquals("*", headers.get("Access-Control-Allow-Origin"));
        // A hit records cacheHit 1 on the request's timing and never calls proceed.
        assertEquals(1, req.getTiming().getCacheHit());
        assertEquals(0, proceeded);
    }

    @Test
    public void encodedUrlWithoutQueryIsLookedUpDecoded() throws Exception {
        // A fully percent-encoded URL with no query is decoded before the lookup and still finds
        // the file.
        InterceptRequestWrapper req = request("https%3A%2F%2Fh5.x%2Fapp.js");
        InterceptResponse res = new OfflineBundleInterceptor().intercept2(chain(req));

        assertEquals("x", new String(res.getDataBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void unknownUrlGoesDownTheChain() throws Exception {
        InterceptRequestWrapper req = request("https://other.x/a.js");
        assertSame(passed, new OfflineBundleInterceptor().intercept2(chain(req)));
        assertEquals(1, proceeded);
        // A miss leaves cacheHit at 0.
        assertEquals(0, req.getTiming().getCacheHit());
    }

    private Interceptor2.Chain chain(InterceptRequestWrapper req) {
        return new Interceptor2.Chain() {
            @Override
            public InterceptRequestWrapper request() {
                return req;
            }

            @Override
            public InterceptResponse proceed(InterceptRequestWrapper request) {
                proceeded++;
                return passed;
            }
        };
    }

    private static InterceptRequestWrapper request(String url) {
        // Wraps a plain GET request built by the hybrid interceptor tests' helper.
        return new InterceptRequestWrapper(ResourceInterceptorTest.request("GET", url));
    }
}
