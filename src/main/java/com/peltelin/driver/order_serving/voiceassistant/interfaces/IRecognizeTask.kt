package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音识别任务
 *
 */
interface IRecognizeTask {

    /**
     * 初始化任务
     */
    fun init(): IRecognizeTask

    /**
     * 释放任务
     */
    fun release()

    /**
     * 是否需要回调
     * @param needCallback  true 回调， false 不回调
     */
    fun setNeedCallback(needCallback: Boolean)
}
