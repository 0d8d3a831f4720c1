/*
 * Static helpers that send work to the main thread through one shared Handler bound to the main
 * Looper. post always queues; runOrPost runs inline when already on the main thread; the delayed
 * variants queue with a delay. Tagging a message with a what code lets callers cancel it by that
 * code alone.
 */
package assistant.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread2 {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Looper getLooper() {
        return HANDLER.getLooper();
    }

    public static void post(Runnable runnable) {
        // Null runnables are dropped, not handed to the Handler.
        if (runnable != null) {
            HANDLER.post(runnable);
        }
    }

    public static void runOrPost(Runnable runnable) {
        if (runnable != null) {
            Looper looper = Looper.myLooper();
            // myLooper is null on threads without a Looper, so those take the queued path.
            if (looper != null && looper == HANDLER.getLooper()) {
                runnable.run();
            } else {
                HANDLER.post(runnable);
            }
        }
    }

    public static void postDelayedWithWhat(int what, Runnable runnable, long delayMillis) {
        // Null runnables and negative delays are dropped silently; a delay of zero queues at once.
        if (runnable != null && delayMillis >= 0) {
            // The runnable becomes the message callback, so it runs when the message is delivered;
            // the what code lets removeMessages cancel it without holding the Runnable.
            Message message = Message.obtain(HANDLER, runnable);
            message.what = what;
            HANDLER.sendMessageDelayed(message, delayMillis);
        }
    }

    public static void removeMessages(int what) {
        // Cancels every pending message with this code on the shared Handler, whoever posted it.
        HANDLER.removeMessages(what);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null && delayMillis >= 0) {
            HANDLER.postDelayed(runnable, delayMillis);
        }
    }

}
