package com.didi.speech.res.download

/**
 * One downloadable speech resource of the config list: its type, its category ("assistant" or
 * "tts") and where it is fetched from (a path on the app's main host, or a full URL).
 */
data class DownloadModel(val type: String = "", val category: String = "", val url: String = "")
