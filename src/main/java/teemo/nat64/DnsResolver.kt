/*
 * Resolves through the system resolver, then hands the full address list to
 * Ipv6Mapper.mapAddresses before returning it.
 */
package teemo.nat64

import okhttp3.Dns
import java.net.InetAddress

/** Host lookup for HTTP clients: the system's answers, with IPv4 addresses mapped to NAT64 IPv6 ones. */
class DnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        Ipv6Mapper.mapAddresses(Dns.SYSTEM.lookup(hostname))
}
