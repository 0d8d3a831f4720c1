/*
 * One static method that takes no arguments and returns without any effect.
 */
package kotlin.io.path;

public final class ninetythreeinbubfaqn_2 {
    public static void ninetythreeadwoey() {
    }
}
