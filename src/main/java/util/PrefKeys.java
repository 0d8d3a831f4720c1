/*
 * create("count") gives "tracker_count"; no check is made on the name.
 */
package util;

/** The preference key the tracker stores a value under. */
public final class PrefKeys {
    private static final String PREFIX = "tracker_";

    private PrefKeys() {
    }

    public static String create(String name) {
        return PREFIX + name;
    }
}
