// Stand-in for the HttpDNS SDK's log (dnslog.NLog): writes the message, and the error if any, to the
// Android log under the given tag.
package dnslog;

import android.util.Log;

public final class NLog {

    private NLog() {
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
