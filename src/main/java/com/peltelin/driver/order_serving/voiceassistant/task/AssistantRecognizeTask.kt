/*
 * Holds the recognition settings of one assistant task. init marks it ready and returns itself for
 * chaining, setRecognizeInfo stores the info as given, and release drops the callback and the
 * ready mark. needCallback starts true and changes only through setNeedCallback.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * 虚拟助理唤醒任务: keeps the recognition info and whether results go back to [callback].
 */
class AssistantRecognizeTask(private var callback: IAssistantRecognizeCallback?) : IAssistantRecognizeTask {
    var needCallback = true
        private set
    var initialized = false
        private set
    var timestamp = 0L
        private set
    var processId: String? = null
        private set
    var priority = 0
        private set
    var recognizeTime = 0
        private set
    var robotId = 0
        private set
    var recognitionList: List<String?>? = null
        private set

    override fun init(): IAssistantRecognizeTask {
        initialized = true
        return this
    }

    /**
     * The stored recognition info stays. A later init marks the task ready again, but the callback
     * stays null.
     */
    override fun release() {
        initialized = false
        callback = null
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun setRecognizeInfo(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        this.timestamp = timestamp
        this.processId = processId
        this.priority = priority
        this.recognizeTime = recognizeTime
        this.robotId = robotId
        // The list is kept by reference, not copied.
        this.recognitionList = recognitionList
    }
}
