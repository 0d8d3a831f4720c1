/*
 * Collects shared constants and small extension helpers that wrap a Runnable, Callable or lambda
 * into a RunTask or CallTask, and swap negative Int or Long values for a given default.
 */
package com.didi.sdk.the_one_executors

import executor.CallTask
import executor.RunTask
import java.util.concurrent.Callable

const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3
const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TYPE_BACKUP = 3
const val TAG = "TheOneExecutors"

// Returns defaultValue when pre matches this value, otherwise this value.
fun Int.replaceIfMatchInt(pre: (n: Int) -> Boolean, defaultValue: Int): Int {
	return if (pre.invoke(this)) defaultValue else this
}

// Returns defaultValue when pre matches this value, otherwise this value.
fun Long.replaceIfMatchLong(pre: (n: Long) -> Boolean, defaultValue: Long): Long {
	return if (pre.invoke(this)) defaultValue else this
}

fun Runnable.toJob(): RunTask {
	return RunTask(this)
}

/**
 * Only strictly negative values are replaced and zero is kept, so (-1).negativeIntToDefault(4)
 * gives 4 while 0 gives 0.
 */
fun Int.negativeIntToDefault(defaultValue: Int): Int {
	return replaceIfMatchInt({ it < 0 }, defaultValue)
}

fun <T> Callable<T>.toCall(): CallTask<T> {
	return CallTask(this)
}

fun (() -> Unit).toJobFromFunction(): RunTask {
	return RunTask(this)
}

fun <T> (() -> T).toCallFromFunction(): CallTask<T> {
	return CallTask(this)
}

/**
 * Same rule for Long: -5L with default 10L yields 10L, and 0L stays 0L.
 */
fun Long.negativeLongToDefault(defaultValue: Long): Long {
	return replaceIfMatchLong({ it < 0L }, defaultValue)
}
