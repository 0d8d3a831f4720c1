/*
 * Kotlin multi-file facade over two parts, with no members of its own.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ninetythreejapdww", "kotlin/ninetythreebxdgxknoa"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreebjvoaos_2 extends ninetythreebxdgxknoa_2 {
}
