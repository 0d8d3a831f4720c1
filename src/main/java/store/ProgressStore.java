/*
 * Persists download progress per URL in one private preferences file, with each URL as its own
 * key. The value is comma-joined block and length pairs. getProgress parses that text back into a
 * map, saveProgress replaces it whole, and clearProgress drops the key. All three lock the
 * singleton, so within this process a read never interleaves with a write.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The bytes downloaded so far of each block of a URL's download, kept in SharedPreferences as
 * "block:length" pairs, so an unfinished download resumes after a restart.
 */
public final class ProgressStore {

    private static final String PREFS = "download_progress";
    private static final ProgressStore INSTANCE = new ProgressStore();

    private ProgressStore() {
    }

    public static ProgressStore getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so any Context the caller passes opens the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Block index to downloaded length; empty when nothing is saved for the URL. */
    public synchronized Map<Integer, Integer> getProgress(Context context, String url) {
        Map<Integer, Integer> progress = new HashMap<>();
        String saved = prefs(context).getString(url, "");
        // Example: "0:1024,1:512" gives {0=1024, 1=512}. A piece without a colon, or starting with
        // one, is skipped.
        for (String pair : saved.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                // Non-numeric text throws NumberFormatException out of getProgress. A later pair
                // for the same block overwrites an earlier one.
                progress.put(Integer.parseInt(pair.substring(0, colon)), Integer.parseInt(pair.substring(colon + 1)));
            }
        }
        return progress;
    }

    public synchronized void saveProgress(Context context, String url, Map<Integer, Integer> progress) {
        StringBuilder saved = new StringBuilder();
        // Pairs are written in the map's iteration order; any order parses back to the same map.
        for (Map.Entry<Integer, Integer> entry : progress.entrySet()) {
            if (saved.length() > 0) {
                saved.append(',');
            }
            saved.append(entry.getKey()).append(':').append(entry.getValue());
        }
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following getProgress sees the new text.
        prefs(context).edit().putString(url, saved.toString()).apply();
    }

    public synchronized void clearProgress(Context context, String url) {
        prefs(context).edit().remove(url).apply();
    }
}
