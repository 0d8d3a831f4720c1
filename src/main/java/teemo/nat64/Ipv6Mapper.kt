/*
 * Rewrites IPv4 addresses as IPv6 by putting a configured prefix in front of them, but only while
 * the IPv6-only state is enabled. The shared config in result decides whether mapping happens and
 * which prefix it uses. mapAddresses clears the per-thread debug state and then maps each address.
 * drainDebugInfo, called afterwards on the same thread, reports that state and clears it. init
 * registers a one-time listener that records the config name and binds the network.
 */
package teemo.nat64

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.IpUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
object Ipv6Mapper {

    @Volatile
    internal var result: Nat64Config = Nat64Config.create()

    private val inited = AtomicBoolean(false)

    /**
     * Per-thread records that mapToIpv6 fills so drainDebugInfo can report them later on the same
     * thread.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    private val localResult = ThreadLocal<Nat64Config>()

    @Volatile
    private var resolver: DnsResolver? = null

    fun reset() {
        result = Nat64Config.create()
    }

    /** The config in force for the mapping. */
    fun getResult(): Nat64Config = result

    /** Sets the host lookup that HTTP clients use, which maps the answers through this mapper. */
    fun setResolver(dnsResolver: DnsResolver) {
        resolver = dnsResolver
    }

    fun getResolver(): DnsResolver? = resolver

    fun drainDebugInfo(): List<String> {
        return if (Ipv6OnlyState.isEnabled()) {
            val v4: String = localResult.get()?.ipv4Address() ?: "no"
            val prefix: String = localResult.get()?.ipv6Address() ?: "no"
            val list: String = localList.get()?.toString() ?: "[]"
            // Clearing after reading means a second drain on the same thread reports "no" for both
            // values and an empty list.
            localList.remove()
            localResult.remove()
            listOf(v4, prefix, list)
        } else {
            listOf("", "", "")
        }
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        localList.remove()
        localResult.remove()
        return ipAddresses.map { mapToIpv6(it) }
    }

    /**
     * Converts an IPv4 address to IPv6.
     */
    fun mapToIpv6(address: InetAddress): InetAddress {
        if (!Ipv6OnlyState.isEnabled()) {
            return address
        }

        if (address is Inet6Address) {
            return address // no need to map
        }

        try {
            // Without an enabled config and a non-empty prefix, the address passes through
            // unchanged.
            if (!result.isEnabled() || result.prefix.isEmpty()) {
                return address
            }
            val ip = IpUtils.hostAddress(address)
            val segments = ip?.split(".")
            if (segments.isNullOrEmpty() || segments.size != 4) {
                return address
            }
            val buffer = StringBuilder()
            buffer.append(result.prefix)
            segments.forEachIndexed { index, s ->
                val hex = s.toInt().toString(16)
                if (hex.length == 1) {
                    buffer.append("0")
                }
                buffer.append(hex)
                if (index != segments.size - 1 && index % 2 == 1) {
                    buffer.append(":")
                }
            }
            val inet6Address = InetAddress.getByName(buffer.toString())
            if (localList.get() == null) {
                localList.set(mutableListOf())
            }
            localList.get()!!.add(IpUtils.hostAddress(inet6Address)!!)
            // Only the first config seen since the last clear is kept, even if result is replaced
            // later.
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return inet6Address
        } catch (e: Throwable) {
            // Any failure, such as a non-numeric segment or a string that does not parse, falls
            // back to the original address.
            result.log("map error:${e.message}")
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return address
        }
    }

    fun init(context: Context, apolloName: String) {
        // compareAndSet makes the registration happen at most once.
        if (inited.compareAndSet(false, true)) {
            Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    // The listener removes itself, so later cache loads do not rebind the network.
                    Apollo.removeCacheLoadedListener(this)
                    Ipv6OnlyState.apolloName = apolloName
                    if (Ipv6OnlyState.isEnabled()) {
                        NetworkBinder.instance.bind(context)
                    }
                }
            })
        }
    }
}
