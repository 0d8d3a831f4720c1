/*
 * Lazily creates and reuses two shared executors, rebuilding either one if it has been shut down,
 * and submits Runnables to them.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {

    public volatile static ExecutorService singleThreadPool;

    public volatile static ExecutorService fixedThreadPool;

    /**
     * 用缓存的线程管理，用Runnable的实现类作为参数传入
     *
     * @param runnable
     */
    public static void executeOnCachedPool(Runnable runnable) {
        if (singleThreadPool == null || singleThreadPool.isShutdown() || singleThreadPool.isTerminated()) {
            // Stored in singleThreadPool but built as a cached pool: idle threads are reused and
            // new ones created on demand, so tasks may run in parallel.
            singleThreadPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        singleThreadPool.execute(runnable);

    }

    /**
     * 用固定线程管理，用Runnable的实现类作为参数传入;
     *
     * @param runnable
     */
    public static void executeOnSinglePool(Runnable runnable) {
        if (fixedThreadPool == null || fixedThreadPool.isShutdown() || fixedThreadPool.isTerminated()) {
            // One worker with a queue, so tasks run one at a time in submission order.
            fixedThreadPool = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        fixedThreadPool.execute(runnable);
    }

}
