/*
 * Checks RequestLine.requestLine. A plain-http request sent through an HTTP proxy uses the full
 * URL. A direct connection, or an https request through the proxy, uses only the path and query.
 */
package http.request;

import static org.junit.Assert.assertEquals;

import didihttp.HttpUrl;
import didihttp.Request2;

import java.net.Proxy;

import org.junit.Test;

/** The HTTP/1.1 request line: absolute URL through an HTTP proxy, path form otherwise. */
public class RequestLineTest {

    @Test
    public void plainHttpThroughAProxyCarriesTheWholeUrl() {
        Request2 request = new Request2("GET", HttpUrl.parse("http://a.com/users?a=1"));
        assertEquals("GET http://a.com/users?a=1 HTTP/1.1", RequestLine.requestLine(request, Proxy.Type.HTTP));
        assertEquals("GET /users?a=1 HTTP/1.1", RequestLine.requestLine(request, Proxy.Type.DIRECT));
    }

    @Test
    public void httpsThroughAProxyUsesThePathAlone() {
        // Even with Proxy.Type.HTTP, the https scheme yields the path-only form.
        Request2 request = new Request2("POST", HttpUrl.parse("https://a.com/users"));
        assertEquals("POST /users HTTP/1.1", RequestLine.requestLine(request, Proxy.Type.HTTP));
    }
}
