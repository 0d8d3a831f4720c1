/*
 * Lazily creates and caches two handlers, one on the main looper and one on a background
 * HandlerThread. Both getters are synchronized on the class, so each handler is built at most
 * once.
 */
package bz;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The OneSDK's main-thread handler and its one background thread. */
public final class ThreadHelper {
    private static Handler mainHandler;
    private static Handler backgroundHandler;

    private ThreadHelper() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            // The thread is started before getLooper so that its looper exists. Nothing here quits
            // the thread.
            HandlerThread thread = new HandlerThread("onesdk-background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }
}
