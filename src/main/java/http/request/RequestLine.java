/*
 * Builds an HTTP/1.1 request line: method, a space, the target, then the protocol. The target is
 * the full URL for a non-HTTPS request through an HTTP proxy, else the encoded path plus any
 * query.
 */
package http.request;

import didihttp.HttpUrl;
import didihttp.Request2;

import java.net.Proxy;

/**
 * HTTP请求首行
 * 如 GET /users HTTP/1.1
 */
public final class RequestLine {
    public static String requestLine(Request2 request, Proxy.Type proxyType) {
        StringBuilder requestLine = new StringBuilder();
        requestLine.append(request.method());

        requestLine.append(' ');
        if (shouldUseAbsoluteUrl(request, proxyType)) {
            requestLine.append(request.url());
        } else {
            requestLine.append(requestTarget(request.url()));
        }

        requestLine.append(" HTTP/1.1");
        return requestLine.toString();
    }

    public static boolean shouldUseAbsoluteUrl(Request2 request, Proxy.Type proxyType) {
        return !request.isHttps()
                && proxyType == Proxy.Type.HTTP;
    }

    public static String requestTarget(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // Path /users with query a=1 gives /users?a=1, and a null query yields /users alone.
        return (query != null) ? path + '?' + query : path;
    }

}
