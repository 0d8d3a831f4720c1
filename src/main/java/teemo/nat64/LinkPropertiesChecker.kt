/*
 * Lets link checks such as Dns64Checker sit behind one call that accepts null properties.
 */
package teemo.nat64

import android.net.LinkProperties

/** A check of one property of a network link. */
interface LinkPropertiesChecker {
    fun check(properties: LinkProperties?): Boolean
}
