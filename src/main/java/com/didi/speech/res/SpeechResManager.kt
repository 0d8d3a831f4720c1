/*
 * A process-wide singleton hands out speech assistant and TTS resource records from SpeechResSP,
 * and asks SpeechResDownloadManager to fetch a resource when its file is missing. Call init before
 * the getters: it keeps the application context, enables FwLogger, initializes the store and the
 * download manager, then starts the download manager. The getters return the stored record even
 * when its file is absent, so a caller must not assume the path exists.
 */
package com.didi.speech.res

import android.content.Context
import app.analytics.FwLogger
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
        FwLogger.enabled = true
        SpeechResSP.instance.init(context)
        FwLogger.log("speech res init")
        SpeechResDownloadManager.instance.init(context)
        SpeechResDownloadManager.instance.start()
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val s = System.currentTimeMillis()
        val assistantRes = SpeechResSP.instance.getAssistantRes(resType)
        val file = File(assistantRes.path)
        // With needDownload false, a caller reads the record without asking for a download.
        if (!file.exists()) {
            if (needDownload) {
                SpeechResDownloadManager.instance.download(resType)
            }
        }
        val e = System.currentTimeMillis()
        FwLogger.log("$resType: get assistant res cost:${e - s}")
        return assistantRes
    }

    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val s = System.currentTimeMillis()
        val ttsRes = SpeechResSP.instance.getTtsRes(resType)
        val file = File(ttsRes.path)
        if (!file.exists()) {
            if (needDownload) {
                SpeechResDownloadManager.instance.download(resType)
            }
        }
        val e = System.currentTimeMillis()
        FwLogger.log("$resType: get tts res cost:${e - s}")
        return ttsRes
    }

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }
}
