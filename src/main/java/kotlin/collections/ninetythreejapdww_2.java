/*
 * Kotlin multi-file facade with five listed parts. It declares nothing itself and inherits its
 * static members from its superclass.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ninetythreebxdgxknoa", "kotlin/collections/ninetythreenhykcu", "kotlin/collections/ninetythreehfadh", "kotlin/collections/ninetythreeypstsw", "kotlin/collections/ninetythreegupzrz"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreejapdww_2 extends ninetythreegupzrz_2 {
}
