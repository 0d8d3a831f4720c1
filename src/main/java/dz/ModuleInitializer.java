/*
 * init replaces the session id and then empties the security map; calling it again simply starts
 * both afresh.
 */
package dz;

/** Sets up the OneSDK's stores when the SDK starts: a new session and no security values left over. */
public final class ModuleInitializer {
    private ModuleInitializer() {
    }

    public static void init() {
        SessionStore.getInstance().reset();
        SecurityStore.getInstance().clear();
    }
}
