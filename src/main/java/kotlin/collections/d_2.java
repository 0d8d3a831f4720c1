/*
 * Kotlin metadata marks this as a multi-file facade that only inherits its members.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/e", "kotlin/collections/f", "kotlin/collections/g"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class d_2 extends g_2 {
}
