/*
 * Kotlin metadata marks this empty final class as a multi-file facade over five parts. It exposes
 * only the static members it inherits.
 */
package kotlin;

@Metadata(d1 = {"kotlin/ninetythreeyzjyc", "kotlin/ninetythreegctbfsjm", "kotlin/ninetythreehkoduxqx", "kotlin/ninetythreepifzbhnpk", "kotlin/ninetythreebrbixsnbp"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class ninetythreeqaqcpjjyc_2 extends ninetythreebrbixsnbp_2 {
}
