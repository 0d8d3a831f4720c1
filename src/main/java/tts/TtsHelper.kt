/*
 * A static facade that turns playback data of several types into TTS tasks and hands them to a
 * shared task queue. init passes the application context to TtsPlayer, and setCallback registers a
 * lifecycle callback on it. Each play method fixes a priority or business type and then calls
 * enqueue. enqueue chooses a task class from the runtime type of the data, flattens lists and
 * arrays into play data, and returns either the queued task's id or NO_TASK_ID. Stopping goes
 * through the queue manager, either for all tasks or for one id, or straight to the player.
 */
package tts

import android.content.Context
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask.PlayData
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IntPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.StringPlayTask
import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import playqueue.TaskQueueManager

/**
 * 统一管理的工具
 */
class TtsHelper private constructor() {

    companion object {

		/**
		 * 播放失败
		 */
        const val NO_TASK_ID = -1

        /**
         * 初始化 tts 播放引擎
         */
        @JvmStatic
        fun init(context: Context) {
            TtsPlayer.setAppContext(context)
        }

        /**
         * 停止当前播放～
         */
        @JvmStatic
        fun stopAll() {
            // Goes through the queue manager singleton, unlike getEngineScope, which calls the
            // player directly.
            TaskQueueManager.getInstance().stopAll()
        }

        /**
         * 移除对应的任务
         */
        @JvmStatic
        fun stopTask(id: Int) {
            TaskQueueManager.getInstance().removeTask(id)
        }

        /**
         * Calls TtsPlayer.stop directly, bypassing the queue manager, and returns whatever that
         * call returns.
         */
        @JvmStatic
        fun getEngineScope() = TtsPlayer.stop()

        /**
         * TTS播报  MANUAL 优先级
         */
        @JvmStatic
        @JvmOverloads
        fun playManual(data: Any?, listener: TtsListener? = null) =
            enqueue(data, Priority.MANUAL, listener)

        /**
         * TTS播报  NAVI 优先级，业务类型为 2
         */
        @JvmStatic
        @JvmOverloads
        fun playNavi(data: Any?, listener: TtsListener? = null, eventId: String? = null): Int {
            // Navigation tasks always get business type "2" and the fixed NAVI priority; only the
            // data, listener and eventId come from the caller.
            val type = "2"
            return enqueue(
                data = data,
                priority = Priority.NAVI,
                listener = listener,
                eventId = eventId,
                businessType = type
            )
        }

        /**
         * TTS播报，业务类型为 3
         */
        @JvmStatic
        @JvmOverloads
        fun playWithType3(
            data: Any?,
            priority: Priority?,
            listener: TtsListener? = null,
            eventId: String? = null,
            extInfo: String? = null
        ) = enqueue(
            data = data,
            priority = priority,
            listener = listener,
            eventId = eventId,
            businessType = "3",
            extInfo = extInfo
        )

        /**
         * TTS播报，业务类型为 1
         */
        @JvmStatic
        @JvmOverloads
        fun playWithEventType1(
            data: Any?,
            priority: Priority?,
            listener: TtsListener? = null,
            eventId: String? = null,
            extInfo: String? = null
        ) = enqueue(
            data = data,
            eventId = eventId,
            priority = priority,
            listener = listener,
            businessType = "1",
            extInfo = extInfo
        )

        /**
         * tts 混合播报，priority 为空时按 PUSH_MSG 处理
         */
        @JvmStatic
        @JvmOverloads
        fun enqueue(
            data: Any?,
            priority: Priority? = Priority.PUSH_MSG,
            listener: TtsListener? = null,
            eventId: String? = null,
            businessType: String? = null,
            extInfo: String? = null
        ): Int {
            // An explicit null from Java also lands here. For example, playWithType3("hi", null)
            // is queued with PUSH_MSG priority and business type "3".
            val queuePriority: Priority = priority ?: Priority.PUSH_MSG
            // Each single value of type Int, String, ByteArray or File is wrapped in its own
            // PlayData and a matching task class. Any other type, including null data, yields a
            // null task.
            val task: CommonPlayTask? = when (data) {
                is Int -> {
                    val playData = CommonPlayTask.PlayData(data)
                    IntPlayTask(
                        TtsLog.getContext(),
                        queuePriority,
                        playData,
                        listener,
                        eventId,
                        businessType,
                        extInfo
                    )

                }
                is String -> {
                    val playData = CommonPlayTask.PlayData(data)
                    StringPlayTask(
                        TtsLog.getContext(),
                        queuePriority,
                        playData,
                        listener,
                        eventId,
                        businessType,
                        extInfo
                    )

                }
                is ByteArray -> {
                    val playData = CommonPlayTask.PlayData(data)
                    BytesPlayTask(
                        TtsLog.getContext(),
                        queuePriority,
                        playData,
                        listener,
                        eventId,
                        businessType,
                        extInfo
                    )
                }
                is File -> {
                    val playData = CommonPlayTask.PlayData(data)
                    FilePlayTask(
                        TtsLog.getContext(),
                        queuePriority,
                        playData,
                        listener,

                        eventId,
                        businessType,
                        extInfo
                    )
                }
                is List<*>, is ArrayList<*>, is LinkedList<*>, is CopyOnWriteArrayList<*> -> {
                    // Each element is converted by toPlayData, and unsupported elements are
                    // dropped without error. For example, listOf("a", 3, null) keeps two entries
                    // and becomes one ListPlayTask.
                    val list = ArrayList<CommonPlayTask.PlayData>().apply {
                        (data as List<*>).forEach {
                            val inputData = toPlayData(it)
                            if (inputData != null) {
                                add(inputData)
                            }
                        }
                    }
                    // When every element was dropped, no task is made, so an empty or fully
                    // unsupported list returns NO_TASK_ID.
                    if (list.isEmpty()) {
                        null
                    } else {
                        // The filtered entries are wrapped together in one PlayData, so the whole
                        // sequence is queued and tracked as a single task.
                        ListPlayTask(
                            TtsLog.getContext(),
                            queuePriority,
                            CommonPlayTask.PlayData(list),
                            listener,
                            eventId,
                            businessType,
                            extInfo
                        )
                    }
                }
                is Array<*> -> {
                    // The array is converted to a List and passed back through enqueue, so its
                    // items follow the list rules and its task id is returned. The raw priority is
                    // passed on, and a null priority still becomes PUSH_MSG in that call.
                    return enqueue(data.toList(), priority, listener, eventId, businessType, extInfo)
                }
                else -> null
            }

			// A null task covers unsupported data types and a list with no usable items. Each of
			// these returns NO_TASK_ID.
			return task?.run {
	            // run returns what addTask returns, so a non-null task yields the id of that task.
	            addTask(this)
	        } ?: NO_TASK_ID
        }

        /**
         * tts 设置任务生命周期回调
         */
        @JvmStatic
        fun setCallback(callback: TaskLifecycleCallback?) {
            // The callback goes straight to the player, not through the queue manager, and a null
            // value is passed on as it is.
            TtsPlayer.setLifecycleCallback(callback)
        }

        /**
         * tts 非立即播报，必须时序播放的播报场景
         */
        @JvmStatic
        @JvmOverloads
        fun playOrdered(data: Any?, listener: TtsListener? = null) =
            enqueue(data, Priority.ORDER, listener)

        /**
         * Entries that are already PlayData are kept unchanged, so a list can mix prebuilt entries
         * with raw values. Nested lists, arrays and nulls map to null here and are skipped by the
         * caller.
         */
        private fun toPlayData(data: Any?): PlayData? =
            when (data) {
                is Int -> PlayData(data)
                is String -> PlayData(data)
                is ByteArray -> PlayData(data)
                is File -> PlayData(data)
                is PlayData -> data
                else -> null
            }


        private fun addTask(task: CommonPlayTask): Int {
            TaskQueueManager.getInstance().addTask(task)
            // The id is the task's hashCode, taken after the task has been queued. enqueue hands
            // this value back to callers, who pass it to stopTask.
            return task.hashCode()
        }
    }
}
