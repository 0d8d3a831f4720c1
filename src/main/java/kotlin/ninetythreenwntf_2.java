/*
 * Kotlin multi-file facade over two parts that adds nothing to its superclass.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ninetythreegzpqxwt", "kotlin/ninetythreeygpkz"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreenwntf_2 extends ninetythreeygpkz_2 {
}
