package com.didi.speech.res.store

/** A stored TTS resource: the path of its file, "" when none has been fetched. */
data class TTSRes(val path: String)
