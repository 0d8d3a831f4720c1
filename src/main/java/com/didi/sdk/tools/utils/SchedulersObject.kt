/*
 * Holds the shared main-thread Handler and the executors; each is created lazily on first use and
 * kept for the life of the process. schedule, postDelayed, ThreadHelper and ThreadUtils all post
 * through the same mainHandler, so any of the removal methods takes back work posted by any of
 * them.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The app's thread pools and main-thread handler; Schedulers.kt adds extension functions over them.
 */
object Schedulers {
    @JvmStatic
    val instance: Schedulers get() = this

    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * backgroundExecutor and ioExecutor are two separate cached pools, unbounded, that create
     * threads on demand and reuse idle ones.
     */
    @JvmStatic
    val backgroundExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val ioExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val computeExecutor: ExecutorService by lazy {
        // A fixed pool sized by the processor count at first use, for example 8 threads on eight
        // cores; further tasks wait in its queue.
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    }

    @JvmStatic
    val scheduledExecutor: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }

    /** Runs the task on the main thread after the delay; [cancel] takes it back. */
    @JvmStatic
    fun schedule(task: Runnable, delayInMillis: Long) {
        mainHandler.postDelayed(task, delayInMillis)
    }

    @JvmStatic
    fun cancel(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayInMillis: Long) {
        mainHandler.postDelayed(task, delayInMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    fun removeMainAction(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    @JvmStatic
    fun execute(task: Runnable) {
        backgroundExecutor.execute(task)
    }

    /** Runs the block now on the main thread, or posts it there from any other thread. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block has finished when this returns; from any other thread this
        // returns before the block runs.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) {
        backgroundExecutor.execute(block)
    }

    @JvmStatic
    fun runAsync(block: () -> Unit) {
        ioExecutor.execute(block)
    }
}
