/*
 * Kotlin metadata (k = 4) marks this as a multi-file facade with ten listed parts. The class is
 * empty and final, and through inheritance it exposes its superclass chain's static members to
 * Java callers.
 */
package kotlin.collections;

@kotlin.Metadata(d1 = {"kotlin/collections/ninetythreeeiijjruw", "kotlin/collections/CollectionsKt__CollectionsKt", "kotlin/collections/ninetythreemaalwwxc", "kotlin/collections/ninetythreeodryqaw", "kotlin/collections/ninetythreebmltz", "kotlin/collections/ninetythreernlrmtd", "kotlin/collections/ninetythreeduvfx", "kotlin/collections/ninetythreerusxv", "kotlin/collections/ninetythreeyrmtp", "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreecfztk_2 extends CollectionsKt___CollectionsKt {
}
