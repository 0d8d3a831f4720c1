/*
 * Runs DownloadTask's showNotification with the builder held by the dispatcher, either on the
 * caller's thread or on a single background thread created on first use. The builder is null until
 * setBuilder is called, and null is then what gets passed. The async task reads the builder field
 * when it runs, so a setBuilder call made after submitting a task changes which builder that
 * queued task uses.
 */
package notification;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import download.DownloadTask;

/**
 * 通知发布分发器
 */
public class NotificationDispatcher {
    public NotificationBuilders.TieredBuilder builder;
    public Executor executor;

    /**
     * The nested holder is initialised on the first getInstance call, which creates INSTANCE once;
     * the public constructor still allows other, separate instances.
     */
    public static class InstanceHolder {
        public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

        public static NotificationDispatcher getInstance(){
            return INSTANCE;
        }
    }

    public NotificationDispatcher(){}

    public static NotificationDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public void notifyAsync(NotificationCallback callback){
        if (this.executor == null) {
            // The pool has one thread and a queue of 16. While one task runs and 16 wait, any
            // further submission is silently dropped by DiscardPolicy, and the callback for that
            // submission never runs.
            this.executor = new ThreadPoolExecutor(1, 1, 0,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadTask.getInstance().showNotification(builder, callback);
            }
        });
    }

    public void notifySync(NotificationCallback callback){
        // Runs on the calling thread and blocks until showNotification returns.
        DownloadTask.getInstance().showNotification(builder, callback);
    }

    public NotificationDispatcher setBuilder(NotificationBuilders.TieredBuilder builder) {
        this.builder = builder;
        return this;
    }
}
