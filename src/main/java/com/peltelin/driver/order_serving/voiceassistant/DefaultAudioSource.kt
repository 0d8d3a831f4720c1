/*
 * One shared instance whose create returns a new empty IVoiceDataSource on every call. Despite the
 * nullable type, it never returns null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * The default voice data source of the voice assistant: a new source per call.
 */
class DefaultAudioSource private constructor() {

    fun create(): IVoiceDataSource? = object : IVoiceDataSource {}

    companion object {
        @JvmStatic
        val instance = DefaultAudioSource()
    }
}
