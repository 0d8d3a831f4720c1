/*
 * Lets a business plug in an offline-bundle engine: an interceptor, a url test, and the engine's
 * identity given as several text values and one int.
 */
package setting;

import app.hybrid.intercept.Interceptor2;

/** The offline-bundle engine: its interceptor, which urls it serves, and its version and name. */
public interface OfflineBundleSetting {
    Interceptor2 getInterceptor();

    boolean isOfflineUrl(String url);

    String getEngineVersion();

    String getEngineName();

    int getEngineCode();

    String getEngineLabel();
}
