/*
 * Lazily creates a singleton that reads stored assistant and TTS resource descriptors from
 * SpeechResSP. When the file a descriptor points to is missing, it asks SpeechResDownloadManager
 * for one download attempt. init must run before the getters, because it prepares both the store
 * and the download manager.
 */
package com.didi.speech.res

import android.content.Context
import app.tracking.Logger2
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

/**
 * 语音资源管理器
 *
 */
class SpeechResManager private constructor() {

    lateinit var appContext: Context

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

    fun init(context: Context) {
        // The application context is stored instead of the caller's context, so the singleton
        // never holds a short-lived Activity.
        appContext = context.applicationContext
        Logger2.setDebug(true)
        SpeechResSP.instance.init(context)
        Logger2.log("speech res init")
        SpeechResDownloadManager.instance.init(context)
        SpeechResDownloadManager.instance.start()
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val assistantRes = SpeechResSP.instance.getAssistantRes(resType)
        // 如果资源不在指定路径，重新下载
        val file = File(assistantRes.path)
        if (!file.exists() && needDownload) {
            SpeechResDownloadManager.instance.tryToDownloadOnce(resType)
        }

        val end = System.currentTimeMillis()
        Logger2.log("${resType}: get assistant res cost:${end - start}")
        return assistantRes
    }

    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        val ttsRes = SpeechResSP.instance.getTtsRes(resType)
        // 如果资源不在指定路径，重新下载
        val file = File(ttsRes.path)
        // A missing file triggers a download only when needDownload is true. The descriptor is
        // returned either way, even when its path does not exist yet.
        if (!file.exists()) {
            if (needDownload) {
                SpeechResDownloadManager.instance.tryToDownloadOnce(resType)
            }
        }

        val end = System.currentTimeMillis()
        Logger2.log("${resType}: get tts res cost:${end - start}")
        return ttsRes;
    }
}
