// Stand-in for the outside transfer library's manager (com.anbase.downup.trans.TransManager): runs transfer
// threads on a pool and tells its listener of progress and of each task's end.
package com.anbase.downup.trans;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransManager {

    /** Told of a task's progress and end. */
    public interface Listener {
        void onProgress(TransTask task, long currentBytes, long totalBytes);

        void onFinished(TransTask task);
    }

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private volatile Listener listener;

    public TransManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(TransThread thread) {
        executor.execute(thread);
    }

    void notifyProgress(TransTask task) {
        Listener l = listener;
        if (l != null) {
            l.onProgress(task, task.currentBytes, task.totalBytes);
        }
    }

    void notifyFinished(TransTask task) {
        Listener l = listener;
        if (l != null) {
            l.onFinished(task);
        }
    }
}
