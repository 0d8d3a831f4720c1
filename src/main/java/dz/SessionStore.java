/*
 * A single instance holds a random UUID made at class load; reset swaps in a new one, and the
 * volatile field lets other threads see the change at once.
 */
package dz;

import java.util.UUID;

/** The id of the current OneSDK session; reset when a result is reported. */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    private volatile String sessionId = UUID.randomUUID().toString();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Starts a new session. */
    public void reset() {
        sessionId = UUID.randomUUID().toString();
    }
}
