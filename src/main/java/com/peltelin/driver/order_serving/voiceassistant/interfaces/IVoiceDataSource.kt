package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音数据源
 */
interface IVoiceDataSource
