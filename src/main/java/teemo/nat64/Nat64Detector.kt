/*
 * Runs a NAT64 check in stages on one network's link properties and reports a single result. The
 * IPv6-only and DNS64 stages each run only if enabled, and a negative answer from either ends the
 * check early. Otherwise Nat64PrefixUtil looks for a prefix and supplies the prefix and message.
 * Any thrown error becomes the message, and the finally block reports the result on every path.
 */
package teemo.nat64

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

object Nat64Detector {

    fun detect(properties: LinkProperties?) {

        val nat64Info = Nat64Info()

        try {

            val global = Teemo

            if (global.isIpv6OnlyCheckEnabled()) {

                nat64Info.setIpv6Only(
                        Ipv6OnlyChecker.check(
                                properties
                        )
                )

                // For example, when this stage runs and the check returns false, the report
                // carries only that false flag and no prefix.
                if (!nat64Info.isIpv6Only()) {
                    return
                }

            }

            if (global.isDns64CheckEnabled()) {
                nat64Info.setDns64Available(
                        Dns64Checker.check(properties)
                )

                if (!nat64Info.isDns64Available()) {
                    return
                }

            }

            val nat64Discovery = Nat64PrefixUtil()

            nat64Info.setPrefixFound(nat64Discovery.discover(properties))

            // Discovery still runs when the prefix feature is disabled. Only the found flag is
            // cleared, while the prefix and message below are still recorded.
            if (!global.isNat64PrefixEnabled()) {
                nat64Info.setPrefixFound(false)
            }

            nat64Info.setPrefix(nat64Discovery.getPrefix())

            nat64Info.setMessage(nat64Discovery.getMessage())

        } catch (cause: Throwable) {
            // Flags set before the error keep their values. Only the message is replaced, and an
            // empty string is used when the error has no message.
            nat64Info.setMessage(cause.message ?: "")
        } finally {
            // the result is reported on every path, including early returns and failures
            Nat64Reporter.report(
                    nat64Info.getResult()
            )
        }
    }
}
