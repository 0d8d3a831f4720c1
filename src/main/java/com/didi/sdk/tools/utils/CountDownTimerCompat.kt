/*
 * A single Runnable reposts itself on the main looper and works out the time left from a fixed end
 * time on every run, so late runs never add up to drift. start and cancel are synchronized, and
 * the runnable checks running first, so a run still queued after cancel does nothing.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A count-down timer on the main looper, like android.os.CountDownTimer, that copes with a
 * total of Long.MAX_VALUE (no overflow: it then ticks for ever). onTick runs at once on start and
 * then every interval; onFinish runs when the total has passed.
 */
abstract class CountDownTimerCompat(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var stopAt = 0L

    @Volatile
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = stopAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                onFinish()
                return
            }
            onTick(left)
            // Waits the shorter of the interval and the time left; with a 1000 ms interval and 300
            // ms left, the next run falls at the end and calls onFinish on time. The running check
            // skips the repost when onTick itself called cancel.
            if (running) handler.postDelayed(this, minOf(countDownInterval, left))
        }
    }

    @Synchronized
    fun start(): CountDownTimerCompat {
        // Any pending run is removed before restarting, so calling start twice never leaves two
        // chains of runs.
        handler.removeCallbacks(tick)
        val now = SystemClock.elapsedRealtime()
        // Clamps the end time to Long.MAX_VALUE instead of letting now + millisInFuture overflow
        // to a negative number.
        stopAt = if (millisInFuture > Long.MAX_VALUE - now) Long.MAX_VALUE else now + millisInFuture
        running = true
        handler.post(tick)
        return this
    }

    @Synchronized
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun isRunning(): Boolean = running

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
