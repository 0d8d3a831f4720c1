/*
 * Uses its own private preferences file, apart from SharedPrefsUtil's, and trims cached tracks in
 * place by wall-clock age.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TrackData;

import java.util.Iterator;
import java.util.Queue;

/** The tracker's preferences and its cache trimming. */
public final class TrackUtils {
    private static final String PREFS_NAME = "security_tracker_prefs";

    private TrackUtils() {
    }

    public static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context ctx) {
        // Each call returns a new editor; nothing is saved until apply or commit is called on it.
        return getPreferences(ctx).edit();
    }

    /** Drops the tracks taken expiryMillis or longer ago. */
    public static <T extends TrackData> void trimExpired(Queue<T> queue, long expiryMillis) {
        long now = System.currentTimeMillis();
        for (Iterator<T> it = queue.iterator(); it.hasNext(); ) {
            // With expiryMillis 60000, a track exactly 60000 ms old is dropped and one 59999 ms
            // old stays; timestamps must be epoch milliseconds to match currentTimeMillis.
            if (now - it.next().getTimeStamp() >= expiryMillis) {
                it.remove();
            }
        }
    }
}
