/*
 * Kotlin multi-file facade over two parts, declaring no members itself.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ninetythreerbhgiodvn", "kotlin/a"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreeqytuaj_2 extends a_2 {
}
