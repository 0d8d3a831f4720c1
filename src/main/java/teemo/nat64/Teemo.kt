/*
 * Maps each detection step to one switch of Nat64Settings; the mobile switch and the timeout are
 * not read here.
 */
package teemo.nat64

/** Which steps of NAT64 detection run, read from the NAT64 settings. */
object Teemo {
    fun isIpv6OnlyCheckEnabled(): Boolean = Nat64Settings.isNat64Enabled()

    fun isDns64CheckEnabled(): Boolean = Nat64Settings.isProbeEnabled()

    fun isNat64PrefixEnabled(): Boolean = Nat64Settings.isAutoPrefixEnabled()
}
