/*
 * Callers pass an okhttp HttpUrl and get true when the stack should handle it.
 */
package netapi;

import okhttp3.HttpUrl;

/**
 * Tells whether a URL is one that the new request stack handles.
 */
public interface UrlMatcher {
    boolean matches(HttpUrl httpUrl);
}
