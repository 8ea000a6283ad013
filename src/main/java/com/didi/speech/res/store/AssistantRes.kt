package com.didi.speech.res.store

/** A stored voice-assistant resource: the path of its file, "" when none has been fetched. */
data class AssistantRes(val path: String)
