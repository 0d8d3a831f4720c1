/*
 * Forwards service lookups to SystemServiceUtil. Host addresses come back as the platform gives
 * them, IPv6 scope included, unlike IpUtils.hostAddress.
 */
package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/** The system calls the tools go through. */
public class SystemApiProxy {

    public static Object getSystemService(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }

    public static String getHostAddress(InetAddress address) {
        return address.getHostAddress();
    }
}
