/*
 * Gates the handling on a settable toggle name; while no name is set, the toggle is never queried.
 */
package teemo.nat64

import com.didichuxing.apollo.sdk.Apollo

/** Whether IPv6-only handling is on: the Apollo toggle of the given name, off until a name is set. */
object Ipv6OnlyState {
    @Volatile
    var apolloName: String = ""

    fun isEnabled(): Boolean = apolloName.isNotEmpty() && Apollo.isEnabled(apolloName)
}
