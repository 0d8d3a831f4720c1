/*
 * Holds a single static method whose body does nothing when called.
 */
package kotlin.io.path;

public final class s_2 {
    public static void ninetythreeadwoey() {
    }
}
