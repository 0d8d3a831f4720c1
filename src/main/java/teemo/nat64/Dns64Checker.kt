/*
 * Probes DNS64 by resolving the special name through the system resolver and checking for any IPv6
 * answer.
 */
package teemo.nat64

import android.net.LinkProperties
import java.net.Inet6Address
import java.net.InetAddress

/** DNS64 is available when the IPv4-only name (RFC 7050) resolves to an IPv6 address. */
object Dns64Checker : LinkPropertiesChecker {

    const val IPV4_ONLY_HOST = "ipv4only.arpa"

    override fun check(properties: LinkProperties?): Boolean {
        // Null properties answer false with no lookup; otherwise the properties are not read.
        if (properties == null) {
            return false
        }
        // Blocks the calling thread during the lookup; any failure, such as an unknown host,
        // counts as unavailable.
        return try {
            InetAddress.getAllByName(IPV4_ONLY_HOST).any { it is Inet6Address }
        } catch (e: Exception) {
            false
        }
    }
}
