/*
 * Extension functions hand Runnables, Callables and lambdas to the shared executors and
 * main-thread handler held by Schedulers. Most Runnable and Callable variants do nothing and
 * return null for a null receiver. Lambdas are wrapped in a new Runnable on each call, so only the
 * returned Future, or the token that postToMain uses, identifies their work later. repostToMain
 * removes earlier pending posts of the same Runnable before posting again, which makes repeated
 * calls collapse into one run.
 */
package com.didi.sdk.tools.utils

import androidx.core.os.HandlerCompat
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Returns the Future from submit, or null without submitting when the receiver is null.
 */
fun Runnable?.submitBackground() =
    this?.let { Schedulers.backgroundExecutor.submit(it) }

fun <T> Callable<T>?.submitBackground() =
    this?.let { Schedulers.backgroundExecutor.submit(it) }

/**
 * Each call creates a separate wrapper, so the returned Future is the only way to cancel this
 * submission.
 */
fun (() -> Unit).submitBackground() =
    Schedulers.backgroundExecutor.submit(Runnable {
        this.invoke()
    })

fun Runnable?.submitIo() =
    this?.let { Schedulers.ioExecutor.submit(it) }

fun <T> Callable<T>?.submitIo() =
    this?.let { Schedulers.ioExecutor.submit(it) }

fun (() -> Unit).submitIo() =
    Schedulers.ioExecutor.submit(Runnable {
        this.invoke()
    })

/**
 * A null delay counts as 0 ms; the result is the handler's postDelayed outcome, or null for a null
 * receiver.
 */
@JvmOverloads
fun Runnable?.postToMain(delay: Long? = 0L): Boolean? =
    this?.let { Schedulers.mainHandler.postDelayed(it, delay ?: 0L) }

// Posted with the function as its token, so removeMainCallbacks can find it again.
@JvmOverloads
fun (() -> Unit).postToMain(delay: Long? = 0L): Boolean =
    HandlerCompat.postDelayed(Schedulers.mainHandler, {
        this.invoke()
    }, this, delay ?: 0L)

/**
 * Clears only the pending posts of this exact Runnable instance.
 */
@JvmOverloads
fun Runnable?.removeMainCallbacks(): Unit? =
    this?.let { Schedulers.mainHandler.removeCallbacks(it) }

// Removes the pending posts of this function made by postToMain.
@JvmOverloads
fun (() -> Unit).removeMainCallbacks() =
    Schedulers.mainHandler.removeCallbacksAndMessages(this)

/**
 * Both times are in milliseconds; the returned future is needed to stop the repetition.
 */
fun Runnable?.scheduleAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*>? =
    this?.let { Schedulers.scheduledExecutor.scheduleAtFixedRate(it, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS) }

/**
 * Unlike scheduleAtFixedRate, the delay is counted from the end of one run to the start of the
 * next.
 */
fun Runnable?.scheduleWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*>? =
    this?.let { Schedulers.scheduledExecutor.scheduleWithFixedDelay(it, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS) }

fun Runnable?.schedule(delayInMillis: Long): ScheduledFuture<*>? =
    this?.let { Schedulers.scheduledExecutor.schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }

fun (() -> Unit)?.scheduleAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long) =
    Schedulers.scheduledExecutor.scheduleAtFixedRate(this?.let { action -> Runnable {
        action.invoke()
    } }, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

fun (() -> Unit)?.scheduleWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long) =
    Schedulers.scheduledExecutor.scheduleWithFixedDelay(this?.let { action -> Runnable {
        action.invoke()
    } }, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

fun (() -> Unit)?.schedule(delayInMillis: Long) =
    Schedulers.scheduledExecutor.schedule(this?.let { action -> Runnable {
        action.invoke()
    } }, delayInMillis, TimeUnit.MILLISECONDS)

fun <V> Callable<V>?.schedule(delayInMillis: Long) =
    Schedulers.scheduledExecutor.schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

/**
 * Gives no Future, so this work cannot be cancelled or awaited through the result.
 */
fun Runnable?.executeBackground() =
    this?.let { Schedulers.backgroundExecutor.execute(it) }

fun (() -> Unit).executeBackground() =
    Schedulers.backgroundExecutor.execute {
        this.invoke()
    }

fun Runnable?.executeIo() =
    this?.let { Schedulers.ioExecutor.execute(it) }

fun (() -> Unit).executeIo() =
    Schedulers.ioExecutor.execute {
        this.invoke()
    }

fun Runnable?.submitCompute() =
    this?.let { Schedulers.computeExecutor.submit(it) }

fun (() -> Unit).submitCompute() =
    Schedulers.computeExecutor.submit(Runnable {
        this.invoke()
    })

fun <T> Callable<T>?.submitCompute() =
    this?.let { Schedulers.computeExecutor.submit(it) }

fun Runnable?.executeCompute() =
    this?.let { Schedulers.computeExecutor.execute(it) }

fun (() -> Unit).executeCompute() =
    Schedulers.computeExecutor.execute { this.invoke() }

// Reuses the function itself when it already is a Runnable, so an earlier post of it can be replaced.
@JvmOverloads
fun (() -> Unit).postActionToMainDelayed(delay: Long? = 0L): Boolean? =
    (this as? Runnable ?: Runnable(this)).repostToMain(delay)

/**
 * Removing first leaves at most one pending post of this instance: calling twice 200 ms apart with
 * delay 500 runs it once, 500 ms after the second call.
 */
@JvmOverloads
fun Runnable?.repostToMain(delay: Long? = 0L): Boolean? =
    this?.let {
        Schedulers.mainHandler.removeCallbacks(it)
        Schedulers.mainHandler.postDelayed(it, delay ?: 0L)
    }
