/*
 * Hides the WebView engine's resource request behind one interface. WebHelper reads its URL when
 * it logs HTTP errors.
 */
package app.hybrid2;

import android.net.Uri;

import java.util.Map;

import app.hybridcore.RequestBody;

/** A resource request of the app's web view, independent of the WebView engine. */
public interface WebResourceRequest2 {
    String getMethod();

    Uri getUrl();

    boolean isForMainFrame();

    RequestBody getRequestBody();

    boolean isRedirect();

    /** The engine's own request object. */
    Object getValue();

    Map<String, String> getRequestHeaders();

    boolean hasGesture();

    String getReferrer();

    Map<String, String> getHeaders();

    /** Timing of the request, when the engine keeps it. */
    default RequestStats getStats() {
        // Engines that keep no timing inherit this null, so a caller has to check it before
        // reading a duration.
        return null;
    }
}
