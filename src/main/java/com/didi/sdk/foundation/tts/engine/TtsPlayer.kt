/*
 * Holds one lazily created TextToSpeechSynthesizer and forwards speak, stop and cancel to it.
 * setAppContext must run before the first speak, since the engine is built from mContext, which is
 * lateinit. A stored lifecycle callback is also attached to an engine created later.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import tts.TaskLifecycleCallback

object TtsPlayer {

    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private lateinit var mContext: Context
    private var mListener: TaskLifecycleCallback? = null

    @Synchronized
    fun setAppContext(context: Context) {
        mContext = context.applicationContext
    }

    fun setLifecycleCallback(callback: TaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.setCallback(callback)
    }

    fun speak(text: String, taskId:Int, listener: DownloadListener): Boolean {
        // The engine is built once and then reused, and the stored callback is attached when it is
        // created.
        if (mSpeechEngine == null) {
            mSpeechEngine = TextToSpeechSynthesizer(mContext).also {
                it.setCallback(mListener)
            }
        }

        //调用真正的播放 & 合成接口
        return mSpeechEngine!!.speak(text, taskId, listener)
    }

    fun stop(): Unit? {
        // Exceptions from the engine become null, and so does the case where no engine exists yet.
        return runCatching { mSpeechEngine?.stop() }.getOrNull()
    }


    fun cancel(taskId:Int):Int? {
        return runCatching { mSpeechEngine?.cancel(taskId) }.getOrNull()
    }

    interface DownloadListener {
        fun onError(taskId: Int)
        fun onDone(taskId: Int)
        fun onStart(taskId: Int)
    }
}
