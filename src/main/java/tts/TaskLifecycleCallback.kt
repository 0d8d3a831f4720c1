/*
 * Every callback carries the task id, so one implementation can follow several tasks at once.
 */
package tts

/**
 * Told about each play task of the speech engine, by task id.
 */
interface TaskLifecycleCallback {
    fun onStart(id: Int)
    fun onProgress(id: Int, bytes: ByteArray, len: Int)
    fun onDone(id: Int)
    fun onError(id: Int)
    fun onCancel(id: Int)
}
