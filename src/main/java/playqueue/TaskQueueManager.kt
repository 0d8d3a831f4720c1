/*
 * A singleton queue that keeps pending tasks sorted by ascending priority value and plays them one
 * at a time. The lock guards queue and current, while calls into TtsPlayer and task.play run
 * outside it.
 */
package playqueue

import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.task.CommonPlayTask

/**
 * The TTS play queue: one task plays at a time; the next is the first queued task of the highest priority.
 */
class TaskQueueManager private constructor() {
    private val queue = ArrayList<CommonPlayTask>()
    private var current: CommonPlayTask? = null

    fun addTask(task: CommonPlayTask) {
        synchronized(this) {
            // Inserts before the first task with a larger value, so equal values keep their
            // arrival order. Queue [1,3] plus 2 gives [1,2,3], and adding another 1 gives
            // [1,1,2,3] with the new 1 second.
            val index = queue.indexOfFirst { it.priority > task.priority }
            if (index < 0) queue.add(task) else queue.add(index, task)
        }
        playNext()
    }

    /** Removes the task with this id; a playing one is cancelled. */
    fun removeTask(id: Int) {
        val playing = synchronized(this) {
            // Tasks are matched by hashCode, the same id that is passed to TtsPlayer.cancel.
            queue.removeAll { it.hashCode() == id }
            current?.takeIf { it.hashCode() == id }?.also { it.cancelled = true; current = null }
        }
        if (playing != null) {
            TtsPlayer.cancel(id)
            playNext()
        }
    }

    fun stopAll() {
        synchronized(this) {
            queue.clear()
            current?.cancelled = true
            current = null
        }
        TtsPlayer.stop()
    }

    /** The queued tasks, in play order, without the one playing. */
    fun getQueuedTasks(): List<CommonPlayTask> = synchronized(this) { ArrayList(queue) }

    private fun playNext() {
        val task = synchronized(this) {
            if (current != null || queue.isEmpty()) return
            queue.removeAt(0).also { current = it }
        }
        task.play {
            // The identity check keeps a finished task from clearing a newer current task that was
            // started after removeTask or stopAll.
            synchronized(this) { if (current === task) current = null }
            playNext()
        }
    }

    companion object {
        private val instance = TaskQueueManager()

        @JvmStatic
        fun getInstance(): TaskQueueManager = instance
    }
}
