package com.peltelin.driver.order_serving.voiceassistant.interfaces

/*
 *   虚拟助理唤醒任务
 */
interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 设置识别相关信息
     */
    fun setRecognizeInfo(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
