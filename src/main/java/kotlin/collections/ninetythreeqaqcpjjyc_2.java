/*
 * Kotlin multi-file facade over two parts, with no members of its own.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ninetythreeyzjyc", "kotlin/collections/ninetythreegctbfsjm"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreeqaqcpjjyc_2 extends ninetythreegctbfsjm_2 {
}
