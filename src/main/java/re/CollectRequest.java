/*
 * A pair of code and message with three shared constants. Both fields are final, so callers can't
 * change the shared constants.
 */
package re;

/** The outcome of a collection step: a code and its message. */
public class CollectRequest {
    public static final CollectRequest DEFAULT = new CollectRequest(100000, "success");
    public static final CollectRequest NOT_INITIALIZED = new CollectRequest(100001, "sdk not initialized");
    public static final CollectRequest REDIRECT = new CollectRequest(100002, "redirect");

    public final int code;
    public final String message;

    public CollectRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
