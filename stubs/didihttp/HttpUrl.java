// Stand-in for the outside HTTP library's URL (didihttp.HttpUrl): a parsed http or https URL, backed by
// okhttp3.HttpUrl.
package didihttp;

public final class HttpUrl {

    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** The parsed URL, or null when it is no http or https URL. */
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public boolean isHttps() {
        return url.isHttps();
    }

    public String encodedPath() {
        return url.encodedPath();
    }

    /** The query as sent, without "?"; null when the URL has none. */
    public String encodedQuery() {
        return url.encodedQuery();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
