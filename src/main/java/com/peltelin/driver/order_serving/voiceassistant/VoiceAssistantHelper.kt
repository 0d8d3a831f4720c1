/*
 * Creates, configures and releases assistant recognition tasks through calls that accept null, and
 * supplies the default voice data source. A caller creates a task with a callback and gets it back
 * already initialized. It can then set the recognition info and the callback flag, and finally
 * releases the task. The setter and release methods do nothing when the task is null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

/**
 * 虚拟助理相关方法工具类
 */
object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    /**
     * 创建识别任务
     */
    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs here, before the task reaches the caller.
        val task = AssistantRecognizeTask(callback).init()
        return task
    }

    /**
     * 获取语音数据源
     */
    fun getVoiceDataSource(): IVoiceDataSource? {
        // The result may be null, as the return type allows, so callers must check it before use.
        return DefaultAudioSource.instance.create()
    }

    /**
     * 设置是否需要回调
     *
     * @param task         待设置的识别任务
     * @param needCallback 是否需要回调
     */
    fun setTaskNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        if (task != null) {
            task.setNeedCallback(needCallback)
        }
    }

    /**
     * 设置识别相关信息
     */
    fun setTaskInfo(task: IAssistantRecognizeTask?
                    , timestamp: Long
                    , processId: String?
                    , priority: Int
                    , recognizeTime: Int
                    , robotId: Int
                    , recognitionList: List<String?>?) {
        // A null task is skipped, so this call does nothing instead of throwing.
        if (task != null) {
            task.setRecognizeInfo(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
        }
    }

    /**
     * 销毁识别任务
     */
    fun releaseTask(task: IRecognizeTask?) {
        if (task != null) {
            task.release()
        }
    }
}
