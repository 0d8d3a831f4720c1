/*
 * Drives TtsSpeechListener directly with a real SpeechSynthesizer and records every call into one
 * list. This asserts the order between the queue's TaskLifecycleCallback and the task's
 * DownloadListener, not just that both are called. A cancel reaches the callback as a cancel but
 * the listener as done. An error reaches both as an error. In both cases the callback comes before
 * the listener, each with task id 5.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.publicutility.SpeechError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tts.TaskLifecycleCallback

/** Synthesizer events of one task reach the queue's callback first, then the task's listener. */
@RunWith(RobolectricTestRunner::class)
class TtsSpeechListenerTest {
    private val heard = mutableListOf<String>()

    private val callback = object : TaskLifecycleCallback {
        override fun onStart(id: Int) { heard += "cb start $id" }
        // Progress is not recorded, so the list holds only lifecycle events.
        override fun onProgress(id: Int, bytes: ByteArray, len: Int) {}
        override fun onDone(id: Int) { heard += "cb done $id" }
        override fun onError(id: Int) { heard += "cb error $id" }
        override fun onCancel(id: Int) { heard += "cb cancel $id" }
    }

    private val listener = object : TtsPlayer.DownloadListener {
        override fun onError(taskId: Int) { heard += "l error $taskId" }
        override fun onDone(taskId: Int) { heard += "l done $taskId" }
        override fun onStart(taskId: Int) { heard += "l start $taskId" }
    }

    @Test
    fun cancelEndsTheTaskAsDoneAndErrorsReachBoth() {
        val synthesizer = SpeechSynthesizer(RuntimeEnvironment.getApplication())
        val relay = TtsSpeechListener(5, listener, callback)
        relay.onCancel(synthesizer)
        relay.onError(synthesizer, SpeechError(1, "x"))
        assertEquals(listOf("cb cancel 5", "l done 5", "cb error 5", "l error 5"), heard)
    }
}
