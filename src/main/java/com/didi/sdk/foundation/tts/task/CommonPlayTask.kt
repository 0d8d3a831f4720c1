/*
 * Turns a task's play data into a list of texts and speaks them one at a time through TtsPlayer,
 * starting each text from the previous one's done callback. play() resolves all texts before
 * anything is spoken, calls onStart, and finishes with one onDone or onError on the listener and
 * one call of its own onEnd. Subclasses only supply texts(), and all of them do so through the
 * shared textOf conversion.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import tts.TtsListener

/**
 * One entry of the TTS queue: what to say ([playData]) at which [priority], with its listener and report fields.
 */
abstract class CommonPlayTask(
    val context: Context,
    val priority: Priority,
    val playData: PlayData,
    val listener: TtsListener?,
    val eventId: String?,
    val businessType: String?,
    val extInfo: String?
) {
    /** An Int (string resource), String, ByteArray (text bytes, UTF-8), File (a text file) or a List of PlayData. */
    class PlayData(val data: Any)

    /** Set when the task is removed or the queue stopped: no further text of it is spoken. */
    @Volatile
    var cancelled = false

    /** The texts this task speaks, in order. */
    abstract fun texts(): List<String>

    /** Speaks the texts one after another; [onEnd] gets true when all were spoken. */
    fun play(onEnd: (Boolean) -> Unit) {
        // Data that gives no text (a missing resource, an unreadable file) fails the task.
        val texts = try {
            texts()
        } catch (e: Exception) {
            // When the texts cannot be built, the listener gets onError without any onStart before
            // it, and the caller gets false.
            listener?.onError()
            return onEnd(false)
        }
        // An empty text list still fires onStart and then onDone, because the first step finds
        // nothing to speak.
        val queue = ArrayDeque(texts)
        listener?.onStart()
        speakNext(queue) { ok ->
            if (ok) listener?.onDone() else listener?.onError()
            onEnd(ok)
        }
    }

    /**
     * Each call consumes the head of the shared queue, and the next call is made only from that
     * text's onDone, so texts never overlap; for example, two texts lead to three calls, and the
     * third finds the queue empty and ends with true.
     */
    private fun speakNext(queue: ArrayDeque<String>, onEnd: (Boolean) -> Unit) {
        // This is checked before each text, so cancelling lets the text in progress finish and
        // stops at the next boundary.
        if (cancelled) return onEnd(false)
        val text = queue.removeFirstOrNull() ?: return onEnd(true)
        // Only the first of onError, onDone or a false return from speak ends this text, so onEnd
        // can never run twice for the same text.
        val ended = java.util.concurrent.atomic.AtomicBoolean(false)
        // The task's hashCode is the id handed to the player for every one of its texts.
        val started = TtsPlayer.speak(text, hashCode(), object : TtsPlayer.DownloadListener {
            override fun onError(taskId: Int) {
                if (ended.compareAndSet(false, true)) onEnd(false)
            }
            override fun onDone(taskId: Int) {
                if (ended.compareAndSet(false, true)) speakNext(queue, onEnd)
            }
            override fun onStart(taskId: Int) {}
        })
        // A speak call that did not start fails the task, unless a callback has already ended this
        // text.
        if (!started && ended.compareAndSet(false, true)) onEnd(false)
    }

    /**
     * A List is flattened in order, including nested lists, and its non-PlayData items are
     * dropped; an unknown type gives no text, and errors from getString or readText reach play,
     * which fails the task.
     */
    protected fun textOf(data: PlayData): List<String> = when (val value = data.data) {
        is Int -> listOf(context.getString(value))
        is String -> listOf(value)
        is ByteArray -> listOf(String(value, Charsets.UTF_8))
        is java.io.File -> listOf(value.readText())
        is List<*> -> value.filterIsInstance<PlayData>().flatMap { textOf(it) }
        else -> emptyList()
    }
}
