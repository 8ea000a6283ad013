/*
 * Holds TTS listeners in one shared set that TtsListenerSet() returns, built lazily on first use.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Delegation routes invoke() to the lazy getter.
 */
internal object TtsListenerSet : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> by (lazy {
    Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>(ConcurrentHashMap())
})::value
