package com.peltelin.driver.util

import java.net.InetAddress

/** Address text helpers. */
object IpUtils {
    /** The address as text without an IPv6 scope ("fe80::1%wlan0" gives "fe80::1"); null when none. */
    @JvmStatic
    fun hostAddress(address: InetAddress?): String? = address?.hostAddress?.substringBefore('%')
}
