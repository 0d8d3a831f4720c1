package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import tts.TaskLifecycleCallback

/**
 * The speech engine behind [TtsPlayer]: speaks one text at a time through the TTS SDK, reporting each
 * task's events to the lifecycle callback and the task's listener.
 */
class TextToSpeechSynthesizer(context: Context) {
    private val synthesizer = SpeechSynthesizer(context.applicationContext)
    private var callback: TaskLifecycleCallback? = null

    @Volatile
    private var currentTaskId = NO_TASK

    fun setCallback(callback: TaskLifecycleCallback?) {
        this.callback = callback
    }

    /** True when the engine took the text. */
    fun speak(text: String, taskId: Int, listener: TtsPlayer.DownloadListener): Boolean {
        currentTaskId = taskId
        synthesizer.setSpeechSynthesizerListener(TtsSpeechListener(taskId, listener, callback))
        return synthesizer.speak(text) == 0
    }

    fun stop() {
        synthesizer.cancel()
    }

    /** Cancels the task if it is the one speaking: 0, else -1. */
    fun cancel(taskId: Int): Int {
        if (taskId != currentTaskId) return -1
        synthesizer.cancel()
        return 0
    }

    companion object {
        private const val NO_TASK = Int.MIN_VALUE
    }
}
