/*
 * Fixed once built: the content type and the byte array are stored as given, with no copy.
 */
package app.hybridcore;

/** The body of a web request: its content type and bytes. */
public class RequestBody {
    public final String contentType;
    public final byte[] bytes;

    public RequestBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
