/*
 * Stores and logs each result map. When the map reports a found prefix, it rewrites that CIDR text
 * into a short IPv6 prefix, sets it on Ipv6Mapper's config and applies it. It expects prefixFound
 * as a Boolean and prefix as text, the keys Nat64Info writes.
 */
package teemo.nat64

import android.util.Log
import java.net.InetAddress

/**
 * Takes each detection's result: keeps the last one, logs it, and puts a found prefix in force
 * for the IPv4 to IPv6 mapping.
 */
object Nat64Reporter {

    /**
     * Readable anywhere but set only by report; volatile makes the latest map visible across
     * threads.
     */
    @Volatile
    var lastReport: Map<String, Any?> = emptyMap()
        private set

    fun report(result: Map<String, Any?>) {
        lastReport = result
        Log.i("Nat64", "detect: $result")
        val prefix = result["prefix"] as? String
        // Applies only when prefixFound is exactly true and the prefix text is non-empty; any
        // other type of value skips it.
        if (result["prefixFound"] == true && !prefix.isNullOrEmpty()) {
            val config = Ipv6Mapper.getResult()
            config.setPrefix(mappingPrefix(prefix))
            config.apply()
        }
    }

    /** "64:ff9b:0:0:0:0:0:0/96" as the mapper appends to it: "64:ff9b::". */
    private fun mappingPrefix(prefix: String): String {
        // Reads only the first 96 bits and ignores the length after '/'. Example:
        // "2001:db8:1::/96" gives groups 2001, db8, 1, 0, 0, 0, which become "2001:db8:1::".
        val bytes = InetAddress.getByName(prefix.substringBefore('/')).address
        val groups = (0 until 6).map { ((bytes[2 * it].toInt() and 0xff) shl 8) or (bytes[2 * it + 1].toInt() and 0xff) }
        return groups.dropLastWhile { it == 0 }.joinToString(":") { Integer.toHexString(it) } + "::"
    }
}
