package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 虚拟助理识别结果回调
 */
interface IAssistantRecognizeCallback
