/*
 * Turns synthesizer events for a single task id into calls on two optional listeners. Speech start
 * and progress reach only the lifecycle callback, while finish and error reach both. Cancellation
 * reaches the lifecycle callback as onCancel and the download listener as onDone. Other events are
 * ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TaskLifecycleCallback
import tts.TtsLog

class TtsSpeechListener(
    private val mId: Int,
    private val mListener: TtsPlayer.DownloadListener?,
    private var mTaskLifecycleCallback: TaskLifecycleCallback?
) : SpeechSynthesizerListener {

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        mTaskLifecycleCallback?.onProgress(mId, bytes, len)
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onDone(mId)
        mListener?.onDone(mId)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The error is logged with the task id before either listener is notified.
        TtsLog.logError("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(mId)
        // DownloadListener has no cancel method, so a cancelled task ends as done for it.
        mListener?.onDone(mId)
    }
}
