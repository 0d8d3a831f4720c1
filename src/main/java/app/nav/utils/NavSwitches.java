/*
 * Holds one process-wide flag that starts shielded. It is volatile, so a change on one thread is
 * seen on others.
 */
package app.nav.utils;

/** Navigation switches: whether navigation prompts are shielded while the voice assistant talks. */
public final class NavSwitches {
    private static volatile boolean shielded = true;

    private NavSwitches() {
    }

    public static boolean isShielded() {
        return shielded;
    }

    public static void setShielded(boolean value) {
        shielded = value;
    }
}
