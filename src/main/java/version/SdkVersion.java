/*
 * A constant holder that cannot be instantiated.
 */
package version;

/** The navigation SDK's version that its requests carry. */
public final class SdkVersion {
    public static final String VERSION = "0.1.8";

    private SdkVersion() {
    }
}
