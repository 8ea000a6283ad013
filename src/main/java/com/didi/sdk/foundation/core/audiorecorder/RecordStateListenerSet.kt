/*
 * Keeps record-state listeners in one shared set, returned whenever RecordStateListenerSet() is
 * invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordStateListenerSet: () -> MutableSet<AudioRecordStateListener> by (lazy {
    /**
     * The set rejects null and holds each listener once.
     */
    Collections.newSetFromMap<AudioRecordStateListener>(ConcurrentHashMap())
})::value
