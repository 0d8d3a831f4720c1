// Stand-in for the outside network-stack SDK's NAT64 prefix discovery
// (com.didiglobal.teemo.ipstack.Nat64PrefixUtil): takes the prefix the link reports, else finds it as
// RFC 7050 says, from the IPv6 answers for ipv4only.arpa that embed 192.0.0.170 or 192.0.0.171.
package com.didiglobal.teemo.ipstack;

import android.net.IpPrefix;
import android.net.LinkProperties;

import java.net.Inet6Address;
import java.net.InetAddress;

public class Nat64PrefixUtil {

    static final String DISCOVERY_HOST = "ipv4only.arpa";

    private String prefix = "";
    private String message = "";

    /** Looks for the NAT64 prefix; true when one was found. */
    public boolean discover(LinkProperties properties) {
        prefix = "";
        try {
            IpPrefix linkPrefix = properties == null ? null : properties.getNat64Prefix();
            if (linkPrefix != null) {
                prefix = linkPrefix.toString();
                message = "from link properties";
                return true;
            }
        } catch (Throwable e) {
            message = "link properties: " + e;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(DISCOVERY_HOST)) {
                if (!(address instanceof Inet6Address)) {
                    continue;
                }
                byte[] bytes = address.getAddress();
                if ((bytes[12] & 0xff) == 192 && bytes[13] == 0 && bytes[14] == 0
                        && ((bytes[15] & 0xff) == 170 || (bytes[15] & 0xff) == 171)) {
                    byte[] p = new byte[16];
                    System.arraycopy(bytes, 0, p, 0, 12);
                    prefix = InetAddress.getByAddress(p).getHostAddress() + "/96";
                    message = "from " + DISCOVERY_HOST;
                    return true;
                }
            }
            message = "no NAT64 answer for " + DISCOVERY_HOST;
        } catch (Exception e) {
            message = String.valueOf(e.getMessage());
        }
        return false;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getMessage() {
        return message;
    }
}
