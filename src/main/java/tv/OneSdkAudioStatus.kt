/*
 * Keeps a volatile recording flag and a thread-safe list of waiting actions. onFinished only
 * queues an action, and each setRecording(false) drains the queue on the calling thread.
 */
package tv

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether the OneSDK is capturing audio, and the actions waiting for its capture to finish.
 */
object OneSdkAudioStatus {
    @Volatile
    private var recording = false
    private val finishActions = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun isRecording(): Boolean = recording

    /** Set by the OneSDK's capture; going from recording to idle runs the waiting actions once. */
    @JvmStatic
    fun setRecording(isRecording: Boolean) {
        recording = isRecording
        if (!isRecording) {
            // Running a snapshot and removing just those actions means an action added meanwhile
            // waits for the next finish instead of being dropped.
            val actions = ArrayList(finishActions)
            finishActions.removeAll(actions)
            actions.forEach { it() }
        }
    }

    /** Runs [action] when the current capture finishes. */
    @JvmStatic
    fun onFinished(action: () -> Unit) {
        // Queued even when nothing is recording, so the action then waits for the next
        // setRecording(false).
        finishActions.add(action)
    }
}
