package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences

/** Where each fetched speech resource's file is, by its type, in the preferences "speech_res". */
class SpeechResSP private constructor() {

    private lateinit var prefs: SharedPreferences

    companion object {
        const val FILE = "speech_res"
        val instance: SpeechResSP by lazy { SpeechResSP() }
    }

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    fun getAssistantRes(resType: String) = AssistantRes(prefs.getString("assistant_$resType", "")!!)

    fun getTtsRes(resType: String) = TTSRes(prefs.getString("tts_$resType", "")!!)

    /** Records the file of a fetched resource of that category ("assistant" or "tts"). */
    fun save(category: String, resType: String, path: String) {
        prefs.edit().putString("${category}_$resType", path).apply()
    }
}
