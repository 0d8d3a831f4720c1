/*
 * Hides an engine's resource response behind one interface, with a settable status, MIME type,
 * encoding, headers and body stream. WebHelper reads its status code and reason phrase when it
 * reports HTTP errors.
 */
package app.hybrid2;

import java.io.InputStream;
import java.util.Map;

/** A resource response handed to the app's web view, independent of the WebView engine. */
public interface WebResourceResponse2 {
    void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase);

    InputStream getData();

    int getStatusCode();

    void setEncoding(String encoding);

    String getMimeType();

    /** The engine's own response object, if there is one. */
    Object getValue();

    void setMimeType(String mimeType);

    void setData(InputStream stream);

    String getReasonPhrase();

    Map<String, String> getResponseHeaders();

    void setResponseHeaders(Map<String, String> headers);

    String getEncoding();
}
