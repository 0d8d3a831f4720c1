package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.hybrid.intercept.Interceptor2;
import app.hybrid.intercept.ResourceInterceptor;
import app.hybrid.utils.WebViewCleaner;
import app.hybrid2.WebResourceRequest2;
import app.hybrid2.WebResourceResponse2;
import app.hybridcore.RequestBody;
import app.offline.DownloadTask;
import app.offline.OfflineBundleInterceptor;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didichuxing.pkg.download.OfflinePkgMgr;
import db.InterceptResponse;
import ra.WebView2;
import setting.FusionSettingSupervisor;
import setting.ResourceSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hybrid web client: handled GET requests go through the offline interceptors' chain; hits and misses are recorded once. */
@RunWith(RobolectricTestRunner.class)
public class ResourceInterceptorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects one load record per handled request; the interceptor writes to it and the
     * assertions read it.
     */
    private final FusionRuntimeInfo info = new FusionRuntimeInfo();
    private ResourceInterceptor client;

    @Before
    public void setUp() throws Exception {
        // The package folder holds a single app.js with the text x, which the hit test expects
        // back byte for byte.
        File dir = tmp.newFolder("pkg");
        Files.write(new File(dir, "app.js").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // Registering the folder under its URL prefix and switching offline mode on both change
        // shared state, so tearDown undoes them before the next test.
        OfflinePkgMgr.getInstance().addPkg("https://h5.x/", dir);
        DownloadTask.Config.setOfflineEnabled(true);
        Interceptor2 offline = new OfflineBundleInterceptor();
        ResourceSetting setting = new ResourceSetting() {
            @Override public boolean isDebugMode() { return false; }
            @Override public Interceptor2 getResourceInterceptor() { return offline; }
            @Override public boolean shouldHandleUrl(WebView2 view, String url) { return true; }
            @Override public Set<String> getOfflineMimeTypes() { return Collections.emptySet(); }
            @Override public Set<String> getCacheMimeTypes() { return Collections.emptySet(); }
        };
        client = new ResourceInterceptor(new FusionSettingSupervisor(setting, null, null, null), info);
    }

    @After
    public void tearDown() {
        OfflinePkgMgr.getInstance().removePkg("https://h5.x/");
        DownloadTask.Config.setOfflineEnabled(false);
    }

    @Test
    public void bundleHitIsServedAndRecordedOnce() throws Exception {
        // The web view argument is null; the request alone decides the result.
        WebResourceResponse2 res = client.shouldInterceptRequest(null, request("GET", "https://h5.x/app.js"));
        assertEquals("x", new String(((InterceptResponse) res).getDataBytes(), StandardCharsets.UTF_8));
        // LoadRecord is compared by value: the URL as requested and the offline type.
        assertEquals(Collections.singletonList(new FusionRuntimeInfo.LoadRecord("https://h5.x/app.js", InterceptResponse.TYPE_OFFLINE)),
                info.getLoadRecords());
    }

    @Test
    public void missIsRecordedOnce() {
        assertNull(client.shouldInterceptRequest(null, request("GET", "https://other.x/a.js")));
        // A miss still leaves exactly one record, of type none.
        assertEquals(1, info.getLoadRecords().size());
        assertEquals(InterceptResponse.TYPE_NONE, info.getLoadRecords().get(0).getType());
    }

    @Test
    public void postIsNotIntercepted() {
        // Only GET is intercepted, so a POST to a URL the bundle could serve returns null.
        assertNull(client.shouldInterceptRequest(null, request("POST", "https://h5.x/app.js")));
    }

    @Test
    public void webViewIsDetachedAndDestroyed() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // Release returns true after taking the view out of its parent; a null view gives false.
        assertTrue(WebViewCleaner.releaseWebView(view));
        assertEquals(0, parent.getChildCount());
        assertFalse(WebViewCleaner.releaseWebView(null));
    }

    /** A sub-resource request of the web view, as the container hands it to the interceptors. */
    public static WebResourceRequest2 request(String method, String url) {
        // The URL is parsed once and returned by every getUrl call; body, headers and referrer are
        // null, and the request is a non-redirect sub-resource with no gesture.
        Uri uri = Uri.parse(url);
        return new WebResourceRequest2() {
            @Override public String getMethod() { return method; }
            @Override public Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return false; }
            @Override public RequestBody getRequestBody() { return null; }
            @Override public boolean isRedirect() { return false; }
            @Override public Object getValue() { return null; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getReferrer() { return null; }
            @Override public Map<String, String> getHeaders() { return null; }
        };
    }
}
