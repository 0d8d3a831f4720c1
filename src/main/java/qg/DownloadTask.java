/*
 * An eager singleton holding a registry of activity classes and a volatile on/off flag. The
 * copy-on-write set lets classes register and be looked up from any thread, and it ignores
 * duplicate registrations.
 */
package qg;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Knows the activity classes that show the broadcast-order page (they register themselves). */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();

    private final Set<Class<? extends Activity>> broadOrderPages = new CopyOnWriteArraySet<>();

    private DownloadTask() {
    }

    public static DownloadTask getInstance() {
        return INSTANCE;
    }

    public void registerBroadOrderPage(Class<? extends Activity> clz) {
        broadOrderPages.add(clz);
    }

    public boolean isInBroadOrderPage(Activity activity) {
        // Matches the exact runtime class, so a subclass of a registered activity is not found; a
        // null activity gives false.
        return activity != null && broadOrderPages.contains(activity.getClass());
    }

    /** Whether recording follows the serving-order cache at once (the audio recorder's switch). */
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
