/*
 * Tells whether a link has only IPv6 addresses. Null properties or no IPv6 address at all give
 * false. Any non-IPv6 address that has a host string ends the check with false at once.
 */
package teemo.nat64

import android.net.LinkProperties
import com.peltelin.driver.util.IpUtils
import java.net.Inet6Address

object Ipv6OnlyChecker : LinkPropertiesChecker {

    override fun check(properties: LinkProperties?): Boolean {
        if (properties == null) {
            return false
        }
        val addresses = properties.linkAddresses.map { it.address }
        var hasIPV6 = false
        for (address in addresses) {
            val ip = IpUtils.hostAddress(address)
            // Addresses without a host string are skipped and count neither way.
            if (ip.isNullOrEmpty()) continue
            if (address is Inet6Address) {
                hasIPV6 = true
            } else {
                return false
            }
        }
        return hasIPV6
    }
}
