/*
 * Kotlin multi-file facade over four parts. It inherits every static member from its superclass
 * and declares none itself.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ninetythreehhluqrj", "kotlin/collections/ninetythreeutebaefb", "kotlin/collections/ninetythreeubbfrjoe", "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreezyxnp_2 extends ArraysKt___ArraysKt {
}
