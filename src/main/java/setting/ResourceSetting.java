/*
 * Decides per WebView2 and url whether resources are handled. It keeps offline and cache mime
 * types as two separate sets, and nothing stops them from overlapping.
 */
package setting;

import java.util.Set;

import app.hybrid.intercept.Interceptor2;
import ra.WebView2;

/** How the hybrid container serves page resources: debug mode, its interceptor, which urls and mime types. */
public interface ResourceSetting {
    boolean isDebugMode();

    Interceptor2 getResourceInterceptor();

    boolean shouldHandleUrl(WebView2 view, String url);

    Set<String> getOfflineMimeTypes();

    Set<String> getCacheMimeTypes();
}
