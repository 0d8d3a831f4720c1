/*
 * Asks ConnectivityManager for the active network's capabilities and names the first matching
 * transport in the order Wi-Fi, cellular, Ethernet. A network with several transports therefore
 * reports the earliest of them.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The kind of network the device is on: "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE".
 */
public class NetworkUtil {

    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) HHDriverApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return "NONE";
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Missing capabilities for the active network are reported the same as a missing manager:
        // "NONE".
        if (caps == null) return "NONE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
        return "OTHER";
    }
}
