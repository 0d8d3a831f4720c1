/*
 * Sets the Nat64Settings flags and timeout, installs a new DnsResolver on Ipv6Mapper, then sets
 * six options on what getResult() returns.
 */
package q50

import teemo.nat64.DnsResolver
import teemo.nat64.Ipv6Mapper
import teemo.nat64.Nat64Settings

object RouteInitializer {

    fun init() {
        Nat64Settings.setNat64Enabled(true)
        Nat64Settings.setProbeEnabled(true)
        Nat64Settings.setMobileEnabled(true)

        // timeout in milliseconds
        Nat64Settings.setTimeoutMillis(10000L)

        Nat64Settings.setAutoPrefixEnabled(true)

        Ipv6Mapper.setResolver(DnsResolver())

        Ipv6Mapper.getResult().setVerbose(true)
        Ipv6Mapper.getResult().setCacheEnabled(true)
        Ipv6Mapper.getResult().setStrict(true)
        Ipv6Mapper.getResult().setFallbackEnabled(true)
        Ipv6Mapper.getResult().setPrefix("64:ff9b::")
        Ipv6Mapper.getResult().setRetryCount(1)
        // apply() is called after every setter above, so each option is already set when it runs.
        Ipv6Mapper.getResult().apply()
    }
}
