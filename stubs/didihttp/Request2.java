// Stand-in for the outside HTTP library's request (didihttp.Request2): its method and URL.
package didihttp;

public final class Request2 {

    private final String method;
    private final HttpUrl url;

    public Request2(String method, HttpUrl url) {
        this.method = method;
        this.url = url;
    }

    public String method() {
        return method;
    }

    public HttpUrl url() {
        return url;
    }

    public boolean isHttps() {
        return url.isHttps();
    }
}
