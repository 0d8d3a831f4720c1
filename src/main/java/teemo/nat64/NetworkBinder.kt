/*
 * Registers one default-network callback per process and hands every new set of link properties to
 * Nat64Detector.detect. Detection therefore reruns whenever the default network or its link
 * properties change.
 */
package teemo.nat64

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/** Follows the default network: each change of its link properties runs NAT64 detection. */
class NetworkBinder private constructor() {

    private val bound = AtomicBoolean(false)

    fun bind(context: Context) {
        // compareAndSet lets only the first bind call register; later or concurrent calls return
        // at once, even when they pass another context.
        if (!bound.compareAndSet(false, true)) {
            return
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Detector.detect(linkProperties)
            }
        })
    }

    companion object {
        @JvmStatic
        val instance = NetworkBinder()
    }
}
