/*
 * Unlike TaskLifecycleCallback, these callbacks carry no task id or data.
 */
package tts

/**
 * Told when one queued TTS task starts, ends, or fails.
 */
interface TtsListener {
    fun onStart()
    fun onDone()
    fun onError()
}
