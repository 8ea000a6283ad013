package com.didi.speech.res.download

import android.content.Context
import app.tracking.Logger2
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.speech.res.store.SpeechResSP
import com.didichuxing.omega.sdk.Omega
import fw.SpeechResConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the speech resources of the config list (SpeechResConfig) through the app's request
 * layer into the app's files ("speech_res/<type>") and records each in SpeechResSP. Nothing is
 * fetched while the download experiment is off; a type being fetched is not asked for again.
 */
class SpeechResDownloadManager private constructor() {

    private lateinit var appContext: Context
    private val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()

    companion object {
        const val DIR = "speech_res"
        const val EVENT_DOWNLOAD = "speech_res_download"
        val instance: SpeechResDownloadManager by lazy { SpeechResDownloadManager() }
    }

    /** Starts a run for that context: no fetch is in flight yet. */
    fun init(context: Context) {
        appContext = context.applicationContext
        inFlight.clear()
    }

    /** Tries each listed resource whose file is missing. */
    fun start() {
        if (!SpeechResConfig.isResDownloadEnabled()) return
        SpeechResConfig.getDownloadList()
            .filter { !File(storedPath(it)).exists() }
            .forEach { download(it) }
    }

    /** One try at fetching the listed resource of that type, unless it is being fetched already. */
    fun tryToDownloadOnce(resType: String) {
        if (!SpeechResConfig.isResDownloadEnabled()) return
        SpeechResConfig.getDownloadList().firstOrNull { it.type == resType }?.let { download(it) }
    }

    private fun download(model: DownloadModel) {
        if (!inFlight.add(model.type)) return
        val url = if (model.url.contains("://")) model.url
            else "${ReqEnv.getInstance().getGlobalUrlConfig() ?: ""}/${model.url.trimStart('/')}"
        Logger2.log("download ${model.type} from $url")
        NetRequestManager.getInstance().post(
            NetParam.Builder().url(url).callType(NetRequestType.GET).build(),
            object : NetRequestCallback<ByteArray> {
                override fun onReceiveResponse(url: String?, response: ByteArray?) {
                    inFlight.remove(model.type)
                    val file = File(File(appContext.filesDir, DIR), model.type)
                    val saved = response != null && runCatching {
                        file.parentFile?.mkdirs()
                        file.writeBytes(response)
                    }.isSuccess
                    if (saved) SpeechResSP.instance.save(model.category, model.type, file.path)
                    track(model, saved)
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                    inFlight.remove(model.type)
                    Logger2.error("download ${model.type} failed: ${response?.errno} ${response?.errmsg}")
                    track(model, false)
                }
            })
    }

    private fun storedPath(model: DownloadModel) =
        if (model.category == "tts") SpeechResSP.instance.getTtsRes(model.type).path
        else SpeechResSP.instance.getAssistantRes(model.type).path

    private fun track(model: DownloadModel, success: Boolean) {
        if (SpeechResConfig.isTrackEnabled()) {
            Omega.trackEvent(EVENT_DOWNLOAD, mapOf("type" to model.type, "success" to if (success) 1 else 0))
        }
    }
}
